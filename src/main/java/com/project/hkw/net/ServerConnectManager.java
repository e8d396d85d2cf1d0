/*
 * Talks to the remote API over HTTP and keeps the client-side login session. The constructor picks
 * the API and web hosts, stores them in static fields shared by all instances, and builds one
 * HttpClient with 15 s timeouts. sendRequest and doHttpPost send an ApiRequest and let it parse
 * the reply. They then update the cached AgentInfo, the AccountSummary handler and the loggedIn
 * flag according to the request's type. sendRequest reports failures inside the request's response
 * object, while doHttpGet and doHttpPost throw. Requests that update handler fields expect
 * setHandler to have been called first, since the manager never creates a handler.
 */
package com.project.hkw.net;

import android.util.Log;

import com.project.clinic.ActivateCardRequest;
import com.project.clinic.ActivateCardResult;
import com.project.clinic.CardStatusRequest;
import com.project.clinic.ChangeBalanceRequest;
import com.project.clinic.EditCardHolderRequest;
import com.project.clinic.LoginRequest;
import com.project.clinic.LoginResponse;
import com.project.clinic.SimpleResponse;
import com.project.clinic.UserInfoRequest;
import com.project.clinic.UserInfoResponse;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.model.AgentInfo;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class ServerConnectManager
{
    /**
     * Static, so building any instance resets the hosts that every other instance and caller sees.
     */
    public static String apiHost = "";
    public static String webHost = "";

    /**
     * Still false whenever the constructor body runs, because the field initializer runs first, so
     * the constructor always picks the non-test hosts.
     */
    public boolean testMode = false;

    public String testApiUrl = "https://test.api-server.example";
    public String oaUrl = "https://oa.api-server.example";
    public String testWebUrl = "https://test2.web-portal.example/";
    public String webUrl = "https://www.web-portal.example";

    /**
     * Changed here only by login replies and logout; because the field is public, callers can also
     * set it.
     */
    public boolean loggedIn = false;

    /**
     * Profile cached from the last successful login; edits and activations patch it in place.
     */
    private AgentInfo userInfo = null;
    /**
     * Account summary supplied through setHandler; balance, mobile and email updates are written
     * into it.
     */
    private AccountSummary handler = null;
    private HttpClient httpClient;

    public ServerConnectManager() {
        initHttpClient();

        if (testMode) {
            apiHost = testApiUrl;
            webHost = testWebUrl;
        }
        else{
            apiHost = oaUrl;
            webHost = webUrl;
        }
        // A non-empty hkw.server system property replaces both hosts with the same value.
        String local = System.getProperty("hkw.server"); if (local != null && local.length() > 0) { apiHost = local; webHost = local; }
    }


    /**
     * Connect and read timeouts are 15000 ms each, so a server that does not answer fails a
     * request after about 15 s in each phase. Redirects are followed automatically.
     */
    private void initHttpClient() {

        BasicHttpParams httpParams = new BasicHttpParams();
        //connection params
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
        HttpConnectionParams.setSoTimeout(httpParams, 15000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

        HttpClientParams.setRedirecting(httpParams, true);

        //default client.
        httpClient = new DefaultHttpClient(httpParams);
    }

    //网络通讯
    public String doHttpGet(String url) throws Exception
    {
        Log.d("ServerConnectManage", "doHttpGet url " +url);
        // Any status other than 200 becomes an exception. The body is decoded with the entity's
        // declared charset, or ISO-8859-1 when the reply declares none.
        String strResult = null;
        HttpGet httpRequest = new HttpGet(url);
        try {
            HttpResponse response = httpClient
                    .execute(httpRequest);
            int code = response.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) {
                strResult = EntityUtils.toString(response.getEntity() );
            }else{
                Log.e("ServerConnectManage", "doHttpGet code = " + code);
                throw new Exception("HTTP Status Error");
            }
        } catch (ClientProtocolException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
        Log.d("ServerConnectManage", "doHttpGet strResult " + strResult);
        return strResult;
    }

//request post请求的请求包 ，用于判断是否在某些情况下需要进行特殊处理
    public String doHttpPost(String url, String entity, ApiRequest request) throws Exception {
        String strResult = null;
        Log.d("ServerConnectManage", "doHttpPost url " +url);
        Log.d("ServerConnectManage", "doHttpPost content length " + (entity == null ? 0 : entity.length()));

        HttpPost httpRequest = new HttpPost(url);
        httpRequest.setHeader("Content-Type",
                "application/x-www-form-urlencoded; charset=utf-8");

        try {
            // The body is sent as UTF-8, and the reply is read as UTF-8 unless it declares another
            // charset.
            httpRequest.setEntity(new StringEntity(entity, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(httpRequest);
            if (response.getStatusLine().getStatusCode() == 200) {
                strResult = EntityUtils.toString(response.getEntity(),
                        HTTP.UTF_8);

                if (strResult != null) {
                    try {
                        // parse fills request.response, and the type checks below then copy
                        // successful account changes into the cached state.
                        request.parse(strResult);
                        if (request instanceof LoginRequest){
                            // The session is cleared before the code check, so a failed login also
                            // logs out any previous user; code 0 means success.
                            userInfo = null;
                            this.loggedIn = false;
                            if (request.response.code == 0) {
                                this.loggedIn = true;//user login
                                userInfo = ((LoginResponse)request.response).user;
                            }
                        }

                        if (request instanceof EditCardHolderRequest){
                            SimpleResponse resp = (SimpleResponse)request.response;
                            // The edit counts as applied only when the reply text is exactly true.
                            if (resp.text.equals("true")) {
                                EditCardHolderRequest req = ((EditCardHolderRequest)request);
                                if (req.edit.nickName != null) {
                                    userInfo.nickName = req.edit.nickName;
                                }
                                if (req.edit.password != null) {
                                    userInfo.mcPwd = req.edit.password;
                                }
                                if (req.edit.email != null) {
                                    handler.email = req.edit.email;
                                }
                            }
                        }


                    } catch (Exception ex) {
                        // A parse or update failure is recorded on the response, but the raw body
                        // is still returned to the caller.
                        request.response.markParseFailed();
                    }
                }
                Log.d("ServerConnectManage", "doHttpPost strResult " +strResult);
                return strResult;
            } else {
                // A non-200 status throws here instead of marking the response.
                throw new Exception("HTTP Status Error");
            }
        } catch (ClientProtocolException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch(Exception e){
            throw e;
        }
    }

    public void logout(){
        loggedIn = false;
        userInfo = null;
        handler = null;
    }

    public void setHandler(AccountSummary handler) {
        this.handler = handler;
    }

    /**
     * Sends a GET to the request's own URL and never throws. Transport errors and non-200 replies
     * go to handleNetworkError, and a reply that fails to parse or apply is marked as a parse
     * failure.
     */
    public void sendRequest(ApiRequest request) {
        String strResult = null;
        String url = request.getUrl();
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse response = httpClient.execute(get);
            // A non-200 status leaves strResult null, which is handled below as a network error.
            if (response.getStatusLine().getStatusCode() == 200) {
                strResult = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception ex) {
            //数据包发送失败，超时或者其他错误
            ex.printStackTrace();
            this.handleNetworkError(request);
            return;
        }
        if (strResult != null) {
            try {
                request.parse(strResult);


                if (request instanceof LoginRequest){
                    userInfo = null;
                    // Unlike doHttpPost, a login here also drops the account summary, so
                    // setHandler must be called again after each login.
                    handler = null;
                    this.loggedIn = false;
                    if (request.response.code == 0) {
                        this.loggedIn = true;//user login
                        userInfo = ((LoginResponse)request.response).user;
                    }
                }

                if (request instanceof ActivateCardRequest){
                    ActivateCardResult resp = (ActivateCardResult)request.response;
                    ActivateCardRequest req = (ActivateCardRequest)request;
                    // On success, a new mobile goes into both the profile and the summary, and a
                    // new email goes into the summary.
                    if (request.response.code == 0 && req.mobile != null) {
                        userInfo.mobile = req.mobile;
                        this.handler.mobile = req.mobile;
                    }
                    if (request.response.code == 0 && req.email != null) {
                        this.handler.email = req.email;
                    }
                }

                // Only a reply text of exactly true applies the edit. Each non-null edited field
                // is then copied into the cached profile or summary.
                if (request instanceof EditCardHolderRequest && "true".equals(((SimpleResponse)request.response).text)){
                    SimpleResponse resp = (SimpleResponse)request.response;
                    EditCardHolderRequest req = ((EditCardHolderRequest)request);
                    if (req.edit.nickName != null) {
                        this.userInfo.nickName = req.edit.nickName;
                    }
                    if (req.edit.password != null) {
                        this.userInfo.mcPwd = req.edit.password;
                    }
                    if (req.edit.email != null) {
                        this.handler.email = req.edit.email;
                    }
                    if (req.edit.mobile != null) {
                        this.userInfo.mobile = req.edit.mobile;
                        this.handler.mobile = req.edit.mobile;
                    }
                    if (req.edit.birthday != null) {
                        this.userInfo.birthday = req.edit.birthday;
                    }
                }

                // 附属卡转账、注销改变主卡余额：成功后重取缓存的主卡余额
                if ((request instanceof ChangeBalanceRequest || request instanceof CardStatusRequest) && request.response.code == 0 && handler != null) {
                    // A nested sendRequest fetches the card again for the logged-in mcNo, and its
                    // errors are marked on info. The main balance is replaced only when that fetch
                    // returns code 0.
                    UserInfoRequest info = new UserInfoRequest();
                    info.setMcNo(userInfo.mcNo);
                    sendRequest(info);
                    if (info.response.code == 0) {
                        this.handler.balance = ((UserInfoResponse) info.response).card.balance;
                    }
                }
            } catch (Exception ex) {
                //仅仅通信，发生错误，不需要发送消息
                request.response.markParseFailed();
            }
        } else {
            //发生错误
            this.handleNetworkError(request);
        }

        strResult = null;
    }

    /**
     * Marks the response as timed out for every transport failure, not only for real timeouts.
     */
    private void handleNetworkError(ApiRequest request) {

        //not alter user login even if timeout
        request.response.markTimeout();
    }

    public AccountSummary getHandler() {
        return handler;
    }

    public AgentInfo getUserInfo(){
        // Returns a fresh copy while logged in, so a caller changing it does not touch the cached
        // profile; when logged out it returns null.
        return loggedIn==false?null:this.userInfo.copy();
    }

    public boolean isLoggedIn(){return loggedIn;}


}
