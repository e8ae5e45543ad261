/*
 * Feature bean whose only field, sku, is what its JSON carries.
 */
package com.welrarex.middlewareInterface.bean;

public class FeatureResult {
    public String sku;
}
