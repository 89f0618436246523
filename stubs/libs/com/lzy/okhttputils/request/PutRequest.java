// Stand-in for the okhttputils library: a PUT request (form or multipart body).
package com.lzy.okhttputils.request;

public class PutRequest extends BodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
