package com.solderex.needlyadmin.bean;

/**
 * Reply of POST api/Api/PydLogin, in the sign-in shape of LoginResponse: {"statusCode", "message",
 * "token", "response": {user_id, client_id, role_id, role_name, ...}}. A refusal carries a
 * statusCode other than 200 and a null token and response.
 */
public class PYDLoginResponse extends LoginResponse {
}
