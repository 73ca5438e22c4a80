/*
 * A title and a list of product strings, sent as a Marshal map under keys 1 and 2.
 */
package com.lanrovan.finance.advertproduct.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

import java.util.List;

/**
 * Recommended products.
 */
@Message
public class AdvertProduct implements Marshal {

    @FieldId(1)
    public String title;

    @FieldId(2)
    public List<String> products;
}
