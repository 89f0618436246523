// Stand-in for the okhttputils library: a GET request whose parameters go in the query string.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder()
                .url(url.build())
                .headers(mHeaders.build())
                .tag(mTag)
                .get()
                .build();
    }
}
