package com.zj.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zj.ada.ys.R;
import com.zj.ada.ys.http.bean.BaseResp;
import com.zj.ada.ys.http.bean.BaseRespV3;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adapts an OkHttp callback. It parses the body into responseType, checks the HTTP status and the
 * application-level status, then reports success or an AdApiException.
 */
public class ApiCallback<T> implements Callback {

  public Gson gson = new Gson();
  public Type responseType;
  public final Callback delegate;
  public final ResponseObserver<? super Response> observer;

  public Call call;

  public ApiCallback(Type type, Callback delegate, ResponseObserver<? super Response> observer) {
    this.responseType = type;
    // the delegate and observer arguments are kept for dispatching results
    this.delegate = delegate;
    this.observer = observer;
  }


  /**
   * Called when the request could not be executed due to cancellation, a connectivity problem or
   * timeout. Because networks can fail during an exchange, it is possible that the remote server
   * accepted the request before the failure.
   */
  @Override
  public void onFailure(Call call, IOException e) {

    // The call is stored first so dispatchError can hand it to a delegate.
    this.call = call;
    try {
        handleFailure(e);
    } catch (Exception ex){
      ex.printStackTrace();
    }

  }


  /**
   * Called when the HTTP response was successfully returned by the remote server. The callback may
   * proceed to read the response body with {@link Response#body}. The response is still live until
   * its response body is closed with {@code response.body().close()}. The recipient of the callback
   * may even consume the response body on another thread.
   *
   * <p>Note that transport-layer success (receiving a HTTP response code, headers and body) does
   * not necessarily indicate application-layer success: {@code response} may still indicate an
   * unhappy HTTP response code like 404 or 500.
   */
  @Override
  public void onResponse(Call call, Response response) {
    this.call = call;
    try {
      T body = null;
      // The body is parsed before any status check. An unparsable error body throws here, so
      // handleResponse is skipped and the failure is reported through handleFailure.
      if (response.body() != null) {
        body = parseBody(response.body());
      }
      handleResponse(response, body);
    } catch (Exception e) {
      e.printStackTrace();
      try {
        handleFailure(e);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public void handleResponse(Response response, T body) throws AdApiException, IOException {
    AdLogger.logDebug("EzvizAdSdk", "response:" + response);
    // isSuccessful covers HTTP 200 to 299. The body's own status is checked next.
    if (response.isSuccessful()) {
      if (body instanceof BaseResp) {
        BaseResp bs = ((BaseResp) body);
        // For BaseResp any nonzero resultCode is an error, even inside a 2xx response.
        if(bs.resultCode !=0){
          int ec = ErrorCodeMapper.toErrorCode(bs.resultCode);
          dispatchError(new AdApiException(bs.resultCode,
              "Server Exception", ec ,
              getErrorMessage(ec, bs.resultDes), 1, bs));
          return;
        }
      } else if(body instanceof BaseRespV3) {
        ((BaseRespV3) body).httpCode = response.code();
        BaseRespV3.Meta status = ((BaseRespV3) body).meta;
        // A V3 body without meta is reported as code -1.
        if(status ==null){
          dispatchError(new AdApiException("Server Exception", -1));
          return;
        }
        // V3 success also requires meta.code 200.
        if(status.code !=200){
          int ec = ErrorCodeMapper.toErrorCode(status.code);
          int sc = ((BaseRespV3) body).meta.getMoreInfoInt("DEVICE_EXCEPTION");
          dispatchError(new AdApiException(sc, ((BaseRespV3) body).meta.code,
              "Server Exception", ec ,
              getErrorMessage(ec, ((BaseRespV3) body).meta.message), 1, (BaseRespV3)body));

          return;
        }
      }
      // onSuccess
      if (delegate != null) {
        delegate.onResponse(call, response);
      } else {

        ResponseObserver observer = this.observer;
        if (observer != null) {
          observer.onNext(response);
        }
      }
      return;
    }

    // Statuses other than 400, 401 and 403 map to 99995.
    int ec = 99995;
    switch (response.code()) {
      case 400:
        ec = 99994;
        break;
      case 401:
        ec = 99997;
        break;
      case 403:
        ec = 99990;
        break;

    }
    AdApiException cspApiException = null;
    if (body instanceof BaseRespV3 && ((BaseRespV3) body).meta != null) {
      ((BaseRespV3) body).httpCode = response.code();
      // A V3 error body without meta falls through to the generic exception below.
      int sc = ((BaseRespV3) body).meta.getMoreInfoInt("DEVICE_EXCEPTION");
      cspApiException = new AdApiException(sc, ((BaseRespV3) body).httpCode,
          "Server Exception", ec,
          ((BaseRespV3)body).meta.message, 1, (BaseRespV3)body);
    }else{
      cspApiException = new AdApiException("Server Exception", ec);
    }
    dispatchError(cspApiException);
  }

  /**
   * A delegate takes precedence over the observer. With neither, the exception is thrown to the
   * caller.
   */
  public final void dispatchError(AdApiException e) throws AdApiException {
    if (delegate != null) {
      delegate.onFailure(call, new IOException(e));
    } else if (observer != null) {
      observer.onError(e);
    } else {
      throw e;
    }
  }

  public void handleFailure(Throwable e) throws AdApiException {

    e.printStackTrace();


    // onFailure only passes IOExceptions, so only the first two branches are reached from there.
    // The certificate and handshake checks come first so they stay distinct from plain
    // IOException.
    if (e instanceof CertPathValidatorException ||
            e instanceof CertificateException ||
            e instanceof SSLHandshakeException) {
      AdApiException exp = new AdApiException(e.getMessage(), 99991);
      dispatchError(exp);
    } else if (e instanceof IOException) {
      AdApiException exp = new AdApiException(e.getMessage(), 99991);
      dispatchError(exp);
    } else if (e instanceof IllegalStateException) {

      AdApiException exp = new AdApiException(e.getMessage(), 99992);
      dispatchError(exp);
    } else if (e instanceof IllegalArgumentException) {
      AdApiException exp =new AdApiException(e.getMessage(), 99994);
      dispatchError(exp);
    } else if (e instanceof JsonParseException) {
      AdApiException exp = new AdApiException(e.getMessage(), 99993);
      dispatchError(exp);
    } else if (e instanceof AdApiException) {
      dispatchError((AdApiException) e);
    } else {
      AdApiException exp =new AdApiException(e.getMessage(), 99996);
      dispatchError(exp);


    }
  }

  public final String getErrorMessage(int code,String defaultMessage){

    // The literal text "null" counts as missing. Example: code 99995 yields the localized
    // server-exception text followed by " (99995)".
    if(TextUtils.isEmpty(defaultMessage)||defaultMessage.equals("null")){
      return AdConfig.instance.context.getString(R.string.zjadc_ad_server_exception)+" ("+code+")";
    }
    return defaultMessage;
  }
  /**
   * Parse API response into an appropriate type
   *
   * @param responseBody The HTTP Response body
   */
  public T parseBody(ResponseBody responseBody) throws IOException {
    if (responseBody == null) return null;
    // string() reads the whole body into memory and consumes it, so it can only be read once.
    String bodyString = responseBody.string();
    JsonReader reader = gson.newJsonReader(new StringReader(bodyString));
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(responseType));
    final Object result = adapter.read(reader);
    // Trailing content after the first JSON value is rejected, e.g. "{}{}".
    if (reader.peek() != JsonToken.END_DOCUMENT) {
      throw new JsonIOException("JSON document was not fully consumed.");
    }
    // The raw text is kept on the response object alongside the parsed fields.
    if (result instanceof BaseResp) {
      ((BaseResp) result).body = bodyString;
      return (T) result;
    } else if (result instanceof BaseRespV3) {
      ((BaseRespV3) result).body = bodyString;
    }
    return (T) result;
  }
}
