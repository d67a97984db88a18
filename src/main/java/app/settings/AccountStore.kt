package app.settings

interface AccountStore {
    var refreshToken: String

    /**
     * Null means no session; requests then go out without an Authorization header.
     */
    var accessToken: String?

    var epochTime: Long

    var accountUpdatedAt: Long

    var loginUsername: String?

    var loginPassword: String?

    var userName: String?

    var userPassword: String?

    var userId: Long
}
