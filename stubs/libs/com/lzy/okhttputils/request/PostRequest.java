// Stand-in for the okhttputils library: a POST request (form or multipart body).
package com.lzy.okhttputils.request;

public class PostRequest extends BodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
