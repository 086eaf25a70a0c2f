// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo); own code, used as a field type only.
package com.tencent.connect;

public class UserInfo {
}
