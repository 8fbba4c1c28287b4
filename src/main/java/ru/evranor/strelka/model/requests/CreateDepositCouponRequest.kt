/*
 * Deposit coupon request with a preset claim; each instance calls auth.removeToken() when built.
 */
package ru.evranor.strelka.model.requests

class CreateDepositCouponRequest() : TransportCardBaseRequest(action = "CreateDepositCoupon") {
    var claim: Claim = Claim("1234567890", "70000000000")

    init {
        auth.removeToken()
    }
}
