/*
 * Result record made only of public strings, with size and seeders as text and both a magnet and a
 * link field.
 */
package com.velsania.magnetsearch.bean;

public class MixMagnet {
    public String hash;
    public String size;
    public String name;
    public String magnet;
    public String link;
    public String site;
    public String info;
    public String leechers;
    public String seeders;
    public String humanizedInfo;
}
