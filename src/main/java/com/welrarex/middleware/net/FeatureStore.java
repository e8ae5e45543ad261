/*
 * Storage of feature results, looked up by sku together with a model or an id.
 */
package com.welrarex.middleware.net;

import com.welrarex.middlewareInterface.bean.FeatureResult;

public interface FeatureStore {

    boolean hasFeature(String sku, String model);

    void addFeature(FeatureResult result);

    FeatureResult getFeature(String sku, String id);
}
