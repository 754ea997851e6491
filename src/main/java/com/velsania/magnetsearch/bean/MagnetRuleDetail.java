package com.velsania.magnetsearch.bean;

/**
 * Gson target of a rule's "detail" section; no field of it is read.
 */
public class MagnetRuleDetail {
}
