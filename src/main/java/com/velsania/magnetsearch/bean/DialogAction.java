package com.velsania.magnetsearch.bean;

/**
 * The dialog button that was pressed.
 */
public enum DialogAction {
    /**
     * NEGATIVE is only sent when a cancel listener was given.
     */
    POSITIVE, NEGATIVE
}
