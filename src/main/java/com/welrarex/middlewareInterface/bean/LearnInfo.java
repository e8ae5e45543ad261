/*
 * Plain bean holding a sku, an id and a model string.
 */
package com.welrarex.middlewareInterface.bean;

public class LearnInfo {
    public String sku;
    public String id;
    public String model;
}
