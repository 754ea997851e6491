package com.velsania.magnetsearch.bean;

/**
 * Gson target of the IP lookup; no field of it is read.
 */
public class IpJson {
}
