/*
 * Wraps one shared Gson instance for converting objects to JSON and back, and turns a JSON array
 * string into a list of JsonBean objects.
 */
package cn.bridarex.android.utils;

import cn.bridarex.android.bean.JsonBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class JsonUtils {

	/**
	 * Created once in the static block and shared by every serialize and deserialize call.
	 */
	private static Gson mGson;

	static {
		mGson = new Gson();
	}

	public static <T> String serialize(T object) {
		return mGson.toJson(object);
	}

	public static <T> T deserialize(String json, Class<T> classOf) throws JsonSyntaxException {
		return mGson.fromJson(json, classOf);
	}

	public static <T> T deserialize(JsonObject json, Class<T> classOf) throws JsonSyntaxException {
		return mGson.fromJson(json, classOf);
	}

	public static <T> T deserialize(String json, Type type) throws JsonSyntaxException {
		return mGson.fromJson(json, type);
	}

	/**
	 * Errors are printed and swallowed: invalid text yields an empty list, and a failing element
	 * ends the loop with the earlier elements kept.
	 */
	public static ArrayList<JsonBean> parseData(String result){
		//Gson 解析
		ArrayList<JsonBean> detail = new ArrayList<JsonBean>();
		try {
			JSONArray data = new JSONArray(result);
			Gson gson = new Gson();
			for (int i = 0; i < data.length(); i++) {
				// A non-object element makes optJSONObject return null, and the resulting
				// exception stops the loop.
				JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(),JsonBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
}
