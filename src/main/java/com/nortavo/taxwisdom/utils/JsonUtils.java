/*
 * Converts between JSON text and Java objects, mostly with Gson and partly with org.json. The Gson
 * helpers map arrays and typed objects, giving null or a default instance when the input is null
 * or unparsable. parseJSON and parseJosnByName use org.json and fall back to an empty JSONObject,
 * so unparsable text yields a null value rather than an exception. paseJsonToByName walks Gson's
 * tree exactly one level down.
 */
package com.nortavo.taxwisdom.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Gson parses into T[] through the array class, e.g. User[].class, and Arrays.asList wraps it,
     * so the list is fixed-size and backed by that array.
     */
    public static <T> List<T> jsonToArray(String jsonStr, Class<T[]> clazz) {
        T[] arr = new Gson().fromJson(jsonStr, clazz);
        return Arrays.asList(arr);
    }

    /**
     * The org.json array is turned back into text so Gson can map its elements.
     */
    public static <T> List<T> jsonToArray(JSONArray jsonArray, Class<T[]> clazz) {
        return jsonToArray(jsonArray.toString(), clazz);
    }

    /**
     * Returns null for a null entity or when Gson throws; the failure is only logged.
     */
    public static String toJson(Object entity){
        String result = null;
        try {
            if(entity != null){

                Gson gson = new Gson();

                result = gson.toJson(entity);

            }
        }catch (Exception e){
            Log.i("text","JSON 转换异常！");
        }

        return result;
    }


    /**
     * Returns null when clazz or result is null. If Gson fails, it falls back to clazz's
     * no-argument constructor, so callers get an empty object; if that constructor is missing or
     * inaccessible, the result stays null.
     */
    public static <T> T toObject(String result, Class<T> clazz){

        T t = null;

        if(clazz != null && result !=  null){
            try{
                Gson gson = new Gson();
                t = gson.fromJson(result,clazz);
            }catch (Exception e){
                Log.i("text","JSON 转换异常！");
                try {
                    t = clazz.newInstance();
                } catch (IllegalAccessException e1) {
                    Log.i("test","toObject IllegalAccessException 实例化异常",e1);
                } catch (InstantiationException e1) {
                    Log.i("test","toObject IllegalAccessException 实例化异常",e1);
                }
            }

        }

        return t;
    }

    /**
     * Unparsable text yields an empty JSONObject instead of an exception, so whenever this
     * returns, it returns a non-null object.
     */
    public static JSONObject parseJSON(String json){
        
        JSONObject jsonObject;

        try {
            Log.i("test","jsonObjectjson");
            jsonObject = new JSONObject(json);
        }catch (JSONException e){
            jsonObject = new JSONObject();
        }

        return jsonObject ;

    }

    /**
     * get throws JSONException for a missing key, and that is caught here, so a missing name and
     * unparsable json both give null.
     */
    public static Object parseJosnByName(String json,String name){

        JSONObject jsonObject = parseJSON(json);

        Object object = null;

        if(jsonObject != null ){

            try {
                object = jsonObject.get(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return  object;
    }

    /**
     * Reads root[parent][childName] from Gson's tree. If parent is absent, getAsJsonObject returns
     * null and the next line throws NullPointerException; if it is not an object, a
     * ClassCastException is thrown. A missing childName returns null. The result is a JsonElement, so
     * a string value keeps its quotes in toString.
     */
    public static Object paseJsonToByName(String json,String parent,String childName){

        JsonParser parser =  new JsonParser();  //创建JSON解析器

        JsonElement element = parser.parse(json);  //创建JsonElement

        JsonObject root = element.getAsJsonObject(); //得到根JsonObject

        JsonObject dataJson = root.getAsJsonObject(parent);

        JsonElement object = dataJson.get(childName);

        Log.i("test","paseJsonToByName:object:" + (object != null));

        return object;
    }
}
