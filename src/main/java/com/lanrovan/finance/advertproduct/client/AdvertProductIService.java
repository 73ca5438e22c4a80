/*
 * Declares an asynchronous lookup by user id, answered through the Callback with an AdvertProduct.
 */
package com.lanrovan.finance.advertproduct.client;

import com.lanrovan.idl.client.Callback;
import com.lanrovan.finance.advertproduct.models.AdvertProduct;

/**
 * Recommended products.
 */
public interface AdvertProductIService {

    void getAdvertProduct(String userId, Callback<AdvertProduct> callback);
}
