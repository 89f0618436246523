// Stand-in for the okhttputils library: a GET request whose parameters go in the query string.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.callback.AbsCallback;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(AbsCallback<?> callback) {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, List<String>> entry : mParams.entrySet()) {
            for (String value : entry.getValue()) {
                url.addQueryParameter(entry.getKey(), value);
            }
        }
        return new Request.Builder()
                .url(url.build())
                .headers(mHeaders.build())
                .tag(mTag)
                .get()
                .build();
    }
}
