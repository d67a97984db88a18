package app.settings

interface AccountStore {
    /**
     * Null means no user; requests then go out without an Authorization header.
     */
    fun getUsername(): String?

    fun setToken(token: String)

    fun setLoginTime(loginTime: Long)

    fun setRefreshToken(refreshToken: String)

    fun setExpiryTime(expiryTime: Long)

    fun setEmail(email: String)

    fun setUserId(userId: Long)

    fun setPassword(password: String)
}
