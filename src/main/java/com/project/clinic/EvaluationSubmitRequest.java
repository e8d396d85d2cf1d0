/*
 * Submits a user evaluation for a shop, with card number, coId, goods, server, environment,
 * content text, cfType and comment in the query string, then records the reply's code and message.
 * setEvaluation must be called first; its env and content arguments are stored as environment and
 * uetContent.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EvaluationSubmitRequest extends ApiRequest {
	public EvaluationSubmitRequest() {
		response = new EvaluationSubmitResponse(this);
	}

	String cardNo;
	String coId;
	String goods;
	String server;
	String environment;
	String uetContent;
	String cfType;
	String comment;
	public void setEvaluation(String cardNo, String coId, String goods, String server, String env, String content, String cfType, String comment){
		this.cardNo = cardNo;
		this.coId = coId;
		this.goods = goods;
		this.server = server;
		this.environment = env;
		this.uetContent = content;
		this.cfType = cfType;
		this.comment = comment;
	}
	
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		// The card number is sent under the key mcNO.
		sb.append("/hmp/addUEvaluate.action?mcNO=");
		sb.append(this.cardNo);
		
		sb.append("&coId=");
		sb.append(this.coId);
		
		sb.append("&goods=");
		sb.append(this.goods);
		
		sb.append("&server=");
		sb.append(this.server);
		
		sb.append("&environment=");
		sb.append(this.environment);
		
		sb.append("&uetContent=");
		// Only uetContent is URL-encoded, so free text stays one parameter; for example, "good &
		// fast" becomes "good+%26+fast". The other values are appended as they are.
		sb.append(encode(this.uetContent));
		
		sb.append("&cfType=");
		sb.append(this.cfType);
		
		sb.append("&comment=");
		sb.append(this.comment);
		
		return sb.toString();
	}

	/**
	 * Percent-encodes a value as UTF-8 and passes null through unchanged. UTF-8 is always
	 * available in Java, so the raw-value fallback is not expected to run.
	 */
	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);

		EvaluationSubmitResponse evaluationSubmitResponse = (EvaluationSubmitResponse)this.response;
		evaluationSubmitResponse.code = sr.getInt("code");
		evaluationSubmitResponse.message = sr.getString("message"); 
	}
}
