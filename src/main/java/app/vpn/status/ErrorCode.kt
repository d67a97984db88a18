/*
 * Lists six error codes, including NO_ERROR and GENERIC_ERROR.
 */
package app.vpn.status

enum class ErrorCode {
    NO_ERROR,
    AUTH_FAILED,
    PEER_AUTH_FAILED,
    LOOKUP_FAILED,
    UNREACHABLE,
    GENERIC_ERROR
}
