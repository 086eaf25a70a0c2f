// Stand-in for AgentWeb 4.x (com.just.agentweb) WebViewClient; own code.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
