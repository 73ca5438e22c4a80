/*
 * Holder filled by parseTokens. tokens is null when the answer had no tokens array and empty when
 * the array was empty.
 */
package com.jalvotra.miaodai.mode.remote.result;

import java.util.ArrayList;

/**
 * <br/>类描述:已上传照片的token列表
 */
public class TokensResult implements IResult {
    public ResponseStatus status;
    public ArrayList<String> tokens;

    @Override
    public ResponseStatus getResponseStatus() {
        return status;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }
}
