package com.lorbemex.seedsearch;

public class DataBindingInfo {

}
