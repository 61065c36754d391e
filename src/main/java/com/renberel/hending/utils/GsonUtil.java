/*
 * Converts between JSON strings and objects with one shared Gson instance, mostly for server
 * replies wrapped in BaseResponseBean, whose data field may itself be a BasePageListBean holding a
 * list. The TypeTokens use the method's type parameter, which is erased at runtime, so Gson first
 * parses data into its untyped form. The methods then serialize that form back to JSON and parse
 * it again as the caller's Class, element by element for lists. Each method catches exceptions and
 * logs them through LogUtil instead of throwing, returning null, an empty list or a partly filled
 * result depending on the method.
 */
package com.renberel.hending.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renberel.hending.bean.BasePageListBean;
import com.renberel.hending.bean.BaseResponseBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/****************************************************************************************************
 * 描述:使用Gson解析器解析json和json转对象
 *
 ****************************************************************************************************/
public class GsonUtil {
  /**
   * Created once when the class loads and used by every method; one Gson instance can serve
   * concurrent calls.
   */
  private static Gson gson = null;
  static{
    if(gson==null){
      gson=new Gson();
    }
  }
  private GsonUtil(){
    //禁止创建实例
  }
  //转成json字符串
  public static String gsonToString(Object gsonObject) {
    // Returns null only when serialization throws; a null argument gives the text "null".
    String gsonString = null;
    try {
      if (gson != null) {
        gsonString = gson.toJson(gsonObject);
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return gsonString;
  }

  //转成特定的bean
  public static <T> T gsonToBean(String gsonString, Class<T> cls) {
    // Null or empty input and JSON that doesn't fit cls both return null, so callers can't tell
    // them apart.
    T t = null;
    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        t = gson.fromJson(gsonString, cls);
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return t;
  }

  //转成特定的bean
  public static <T> T gsonToObject(String gsonString, Class<T> cls) {
    T t = null;
    try {
      if (gsonString != null && !TextUtils.isEmpty(gsonString)) {
        // T is erased here, so data is parsed into Gson's untyped map form rather than as cls.
        Type type = new TypeToken<BaseResponseBean<T>>() {}.getType();
        BaseResponseBean bean = gson.fromJson(gsonString, type);
        if (bean != null && bean.data != null) {
          JsonParser jsonParser = new JsonParser();
          // data must be a JSON object: an array or primitive makes getAsJsonObject throw, which
          // is caught and gives null. For {"data":{"name":"a"}} and a class with a name field, the
          // map {name=a} is written back as JSON and read as that class.
          JsonObject jsonElement = jsonParser.parse(gson.toJson(bean.data)).getAsJsonObject();
          t = gson.fromJson(jsonElement, cls);
        }
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return t;
  }
  //转成data为特定bean的BaseResponseBean
  public static <T> BaseResponseBean<T> gsonToBaseBean(String gsonString, Class<T> cls) {
    // Empty input or a parse failure returns this fresh bean. A failure while converting data
    // returns the parsed bean with its data null.
    BaseResponseBean tBaseResponseBean = new BaseResponseBean();
    try {
      if (gsonString != null && !TextUtils.isEmpty(gsonString)) {
        Type type = new TypeToken<BaseResponseBean<T>>() {}.getType();
        // Input that is the literal null parses to a null bean, and the next line then throws, so
        // this case returns null rather than the fresh bean.
        tBaseResponseBean = gson.fromJson(gsonString, type);
        JsonParser jsonParser = new JsonParser();
        // When data is missing, toJson writes null, the parse gives JsonNull and fromJson returns
        // null, so data ends up null without an error.
        JsonElement jsonElement = jsonParser.parse(gson.toJson(tBaseResponseBean.data));
        tBaseResponseBean.data = null;
        T t = gson.fromJson(jsonElement, cls);
        tBaseResponseBean.data = t;
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return tBaseResponseBean;
  }

  //转成bean
  public static BasePageListBean gsonToBasePageBean(String gsonString) {
    BasePageListBean tBaseResponseBean = null;
    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        // The concrete type lets Gson build data as a BasePageListBean, but the page's entries get
        // no per-element conversion to a class, unlike gsonToPageList.
        Type type = new TypeToken<BaseResponseBean<BasePageListBean>>() {}.getType();
        BaseResponseBean t = gson.fromJson(gsonString, type);
        // A literal null input leaves t null; the dereference throws, is caught, and null is
        // returned.
        tBaseResponseBean = (BasePageListBean)t.data;
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return tBaseResponseBean;
  }

  //转成list中有object的对象数组
  public static <T> BaseResponseBean<BasePageListBean<T>> gsonToBaseResponseBean(String gsonString, Class<T> cls) {
    BaseResponseBean<BasePageListBean<T>> tBaseResponseBean = null;

    try {
      if (gson == null || TextUtils.isEmpty(gsonString)) {
        return tBaseResponseBean;
      }
      Type type = new TypeToken<BaseResponseBean<BasePageListBean<T>>>() {}.getType();

      BaseResponseBean<BasePageListBean<T>> parsedBean = gson.fromJson(gsonString, type);
      // A literal null input makes parsedBean null, so this line throws and the method returns
      // null.
      BasePageListBean<T> tBasePageListBean = parsedBean.data;
      List<T> lstT = new ArrayList<>();
      if(tBasePageListBean != null && tBasePageListBean.data != null) {
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonElements = jsonParser.parse(gson.toJson(tBasePageListBean.data)).getAsJsonArray();
        // Each untyped element is re-read as cls. For
        // {"data":{"data":[{"name":"a"},{"name":"b"}]}} the page's list becomes two cls objects.
        for (JsonElement jsonElement : jsonElements) {
          T t = gson.fromJson(jsonElement, cls);
          lstT.add(t);
        }
      }
      //列表解析失败时返回null，之后的失败仍返回解析出的对象
      tBaseResponseBean = parsedBean;
      // A missing page object makes this dereference throw after parsedBean is assigned, so the
      // caller gets the bean with data null.
      tBaseResponseBean.data.data = lstT;
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return tBaseResponseBean;
  }

  //转成list中有object的对象数组
  public static <T> List<T> gsonToPageList(String gsonString, Class<T> cls) {
    List<T> lstT = new ArrayList<T>();

    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        Type type = new TypeToken<BaseResponseBean<BasePageListBean<T>>>() {}.getType();
        BaseResponseBean<BasePageListBean<T>> tBaseResponseBean = gson.fromJson(gsonString, type);
        BasePageListBean<T> tBasePageListBean = tBaseResponseBean.data;
        if(tBasePageListBean != null && tBasePageListBean.data != null) {
          JsonParser jsonParser = new JsonParser();
          JsonArray jsonElements = jsonParser.parse(gson.toJson(tBasePageListBean.data)).getAsJsonArray();
          // An element that fails to convert stops the loop, and the entries added before it are
          // still returned.
          for (JsonElement jsonElement : jsonElements) {
            T t = gson.fromJson(jsonElement, cls);
            lstT.add(t);
          }
        }
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return lstT;
  }

  //转成list中有object的对象数组
  public static <T> List<T> gsonToList(String gsonString, Class<T> cls) {
    List<T> lstT = new ArrayList<T>();

    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        Type type = new TypeToken<BaseResponseBean<List<T>>>() {}.getType();
        BaseResponseBean<List<T>> tBaseResponseBean = gson.fromJson(gsonString, type);
        JsonParser jsonParser = new JsonParser();
        // data must be a JSON array. When it is missing, the parse gives JsonNull and
        // getAsJsonArray throws, so the result is an empty list.
        JsonArray jsonElements = jsonParser.parse(gson.toJson(tBaseResponseBean.data)).getAsJsonArray();
        for (JsonElement jsonElement : jsonElements) {
          T t = gson.fromJson(jsonElement, cls);
          lstT.add(t);
        }
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return lstT;
  }

  //转成list中有object的对象数组
  public static <T> List<T> gsonToListBean(String gsonString, Class<T> cls) {
    List<T> lstT = new ArrayList<T>();

    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        JsonParser jsonParser = new JsonParser();
        // Unlike the methods above, the input itself must be a bare top-level array with no
        // wrapper; an object throws and gives an empty list.
        JsonArray jsonElements = jsonParser.parse(gsonString).getAsJsonArray();
        for (JsonElement jsonElement : jsonElements) {
          T t = gson.fromJson(jsonElement, cls);
          lstT.add(t);
        }
      }
    } catch (Exception e) {
      LogUtil.e(e);
    }
    return lstT;
  }

  //转成list中有map的对象数组
  public static <T> List<Map<String, T>> gsonToListMaps(String gsonString) {
    List<Map<String, T>> list = null;
    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        // With T erased, values come out in Gson's untyped forms (strings, numbers, booleans,
        // nested maps and lists), whatever T the caller names. Null input gives null, not an empty
        // list.
        Type type = new TypeToken<List<Map<String, T>>>() {}.getType();
        list = gson.fromJson(gsonString, type);
      }
    }
    catch (Exception e) {
      LogUtil.e(e);
    } return list;
  }

  //转成map
  public static <T> Map<String, T> gsonToMaps(String gsonString) {
    Map<String, T> maps = null;
    try {
      if (gson != null && !TextUtils.isEmpty(gsonString)) {
        // As in gsonToListMaps, values are untyped; JSON that isn't an object is caught and gives
        // null.
        Type type = new TypeToken<Map<String, T>>() {}.getType();
        maps = gson.fromJson(gsonString, type);
      }
    }
    catch (Exception e) {
      LogUtil.e(e);
    } return maps;
  }
}
