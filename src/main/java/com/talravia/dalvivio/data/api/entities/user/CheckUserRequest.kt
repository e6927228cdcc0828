/*
 * Names a user to check; type defaults to the string "1".
 */
package com.talravia.dalvivio.data.api.entities.user

class CheckUserRequest(
        var userName: String = "",
        var type: String = "1")
