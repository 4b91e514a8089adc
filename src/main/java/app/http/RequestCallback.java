/*
 * Base callback with empty lifecycle hooks; by default onResponse passes the status code and body
 * on to onFailure, which subclasses must supply.
 */
package app.http;

import java.util.HashMap;

public class RequestCallback {

	protected boolean enabled;

	public RequestCallback(boolean enabled) {
		this.enabled = enabled;
	}

	protected void onStart(){
		
	}
	
	protected void onResponse(int statusCode, String content, HashMap<String, String> headers) {
		onFailure(statusCode, content);
	}
	
	protected void onFailure(int errorNo, String errorMsg){
		// 需由子类实现
		throw null;
	}

	protected void onException(Throwable e, int errorNo, String errorMsg){
		
	}

	protected void onFinish(){
		
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

}
