/*
 * Supplies the Retrofit ApiService. createApiService caches one service together with the base URL
 * it was built for. On each call it recomputes the URL from StatciClass.host and rebuilds only
 * when there is no service yet or the URL has changed. Every rebuild reuses one OkHttpClient and
 * one Gson. That Gson is lenient and reads and writes RealmList<RealmString> as a JSON array of
 * strings.
 */
package com.obvalin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obvalin.common.StatciClass;
import com.obvalin.util.RealmUtil.RealmString;

import java.io.IOException;

import io.realm.RealmList;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口服务。基础地址是 StatciClass.host 加 "/"，host 被 mobile/config.json 改写后重新创建。
 * 各接口自己带 token 头（原样的 token）或 Authorization 头。
 */
public class Api {

    /**
     * Shared by every Retrofit instance, so rebuilding for a new host keeps the same connection
     * pool.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * lenient：返回 String 的接口（权限、营业执照）服务端可以直接给纯文本。
     * RealmList<RealmString> 对应服务端的字符串数组。
     */
    private static final Gson gson = new GsonBuilder()
            .setLenient()
            .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
            }.getType(), new RealmStringListAdapter())
            .create();

    /**
     * The URL the cached apiService was built with, used to notice a host change.
     */
    private static String baseUrl;
    private static ApiService apiService;

    /**
     * Synchronized so concurrent callers do not build twice and never see a service paired with
     * the wrong baseUrl.
     */
    public static synchronized ApiService createApiService() {
        String url = StatciClass.host + "/";
        // If host changes from A to B, "B/" no longer equals "A/" and a new service is built.
        // Otherwise the cached one is returned.
        if (apiService == null || !url.equals(baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
            // Set only after a successful build. Retrofit throws on an invalid base URL, and then
            // the old service and URL stay in place.
            baseUrl = url;
        }
        return apiService;
    }

    /**
     * Accepts three element forms: plain strings, objects carrying a "string" key, and nulls.
     */
    static class RealmStringListAdapter extends TypeAdapter<RealmList<RealmString>> {

        @Override
        public void write(JsonWriter out, RealmList<RealmString> list) throws IOException {
            // A null list is written as JSON null, not as an empty array.
            if (list == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (RealmString realmString : list) {
                // Always writes bare strings, so elements read as {"string":"a"} go back out as
                // "a".
                out.value(realmString.getString());
            }
            out.endArray();
        }

        @Override
        public RealmList<RealmString> read(JsonReader in) throws IOException {
            // A JSON null yields a null list, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            RealmList<RealmString> list = new RealmList<>();
            in.beginArray();
            while (in.hasNext()) {
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    //{"string":"a"} 形式
                    String value = null;
                    in.beginObject();
                    while (in.hasNext()) {
                        // The name is consumed before peek looks at its value. Other keys, and a
                        // null "string" value, are skipped, so value stays null.
                        if (in.nextName().equals("string") && in.peek() != JsonToken.NULL) {
                            value = in.nextString();
                        } else {
                            in.skipValue();
                        }
                    }
                    in.endObject();
                    // An object with no usable "string" still adds an element, so {"x":1} gives a
                    // RealmString holding null.
                    list.add(new RealmString(value));
                } else if (in.peek() == JsonToken.NULL) {
                    // Bare null elements are dropped, so ["a",null,"b"] gives two elements.
                    in.nextNull();
                } else {
                    // nextString also accepts numbers, returning their text, so 5 becomes "5".
                    list.add(new RealmString(in.nextString()));
                }
            }
            in.endArray();
            return list;
        }
    }
}
