package com.solneto.xbqcore.base;

/**
 * View model of the pages that keep no state of their own.
 */
public class EmptyViewModel extends BaseViewModel {
}
