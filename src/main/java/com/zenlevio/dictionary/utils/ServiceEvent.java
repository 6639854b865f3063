package com.zenlevio.dictionary.utils;

import java.util.List;

/**
 * Designed to support service event processing.
 *
 */
public abstract class ServiceEvent<I,T> extends BaseEvent {

    /**
     * The event's key; it stays null until setId runs.
     */
    private I id;
    public I getId() {
        return id;
    }

    public ServiceEvent setId(I id) {
        this.id = id;

        return this;
    }


    // attribute(s)
    private T single;
    private List<T> plural;
    /**
     * Stays 0 until setStatusCode runs. Zero matches no exact check and no group from isNxx(1) to
     * isNxx(5).
     */
    private int statusCode;
    private String reason;


    // construction(s)
    protected ServiceEvent() {
    }

    // accessor/mutator(s)
    public ServiceEvent setSingle(T entity) {
        this.single = entity;
        return this;
    }

    public T getSingle() {
        return this.single;
    }

    public ServiceEvent setPlural(final List<T> entities) {
        this.plural = entities;
        return this;
    }

    public List<T> getPlural() {
        return this.plural;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ServiceEvent setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public ServiceEvent setReason(final String reason) {
        this.reason = reason;
        return this;
    }


    // helper(s)
    public boolean isNxx(final int n) {
        // n selects the hundreds digit and is not range-checked, so isNxx(0) is true for codes 0
        // to 99, including the unset default.
        return isNxx(n, this.statusCode);
    }

    private static boolean isNxx(final int n, final int statusCode) {
        // Tests the half-open band [n*100, (n+1)*100). For n = 4 and a status of 404, 400 <= 404 <
        // 500 is true; 500 fails the upper bound and 399 the lower.
        return n * 100 <= statusCode && statusCode < (n + 1) * 100;
    }

    /**
     * Determines if the status code is in the informational grouping, specifically in the range [100, 199].
     *
     * @return true when the status code is in the range [100, 199], false otherwise.
     */
    public boolean is1xx() {
        return isNxx(1);
    }

    /**
     * Descriptive alias of is1xx; each group below pairs a name like this with its numeric form.
     */
    public boolean isInfo() {
        return is1xx();
    }

    public boolean isInfoContinue() {
        // The exact checks here cover only 100-101, 200-206, 300-307, 400-417 and 500-505. Any
        // other code, such as 308 or 418, can be tested only through its group method.
        return (statusCode == 100);
    }

    public boolean is100() {
        return isInfoContinue();
    }

    public boolean isInfoSwitchingProtocols() {
        return (statusCode == 101);
    }

    public boolean is101() {
        return isInfoSwitchingProtocols();
    }

    /**
     * Determines if the status code is in the success grouping, specifically in the range [200, 299].
     *
     * @return true when the status code is in the range [200, 299], false otherwise.
     */
    public boolean is2xx() {
        return isNxx(2);
    }

    /**
     * Delegates to is2xx, so isSuccess is true for a status of 250 even though no exact check
     * exists for it.
     */
    public boolean isSuccess() {
        return is2xx();
    }

    public boolean isSuccessOk() {
        return (statusCode == 200);
    }

    public boolean is200() {
        return isSuccessOk();
    }

    public boolean isSuccessCreated() {
        return (statusCode == 201);
    }

    public boolean is201() {
        return isSuccessCreated();
    }

    public boolean isSuccessAccepted() {
        return (statusCode == 202);
    }

    public boolean is202() {
        return isSuccessAccepted();
    }

    public boolean isSuccessNonAuthoritativeInformation() {
        return (statusCode == 203);
    }

    public boolean is203() {
        return isSuccessNonAuthoritativeInformation();
    }

    public boolean isSuccessNoContent() {
        return (statusCode == 204);
    }

    public boolean is204() {
        return isSuccessNoContent();
    }

    public boolean isSuccessResetContent() {
        return (statusCode == 205);
    }

    public boolean is205() {
        return isSuccessResetContent();
    }

    /**
     * 206 is the last exact success check; codes 207 to 299 still count as success through is2xx.
     */
    public boolean isSuccessPartialContent() {
        return (statusCode == 206);
    }

    public boolean is206() {
        return isSuccessPartialContent();
    }


    /**
     * Determines if the status code is in the redirection grouping, specifically in the range [300, 399].
     *
     * @return true when the status code is in the range [300, 399], false otherwise.
     */
    public boolean is3xx() {
        return isNxx(3);
    }

    public boolean isRedirection() {
        return is3xx();
    }

    public boolean isRedirectMultipleChoices() {
        return (statusCode == 300);
    }

    public boolean is300() {
        return isRedirectMultipleChoices();
    }

    public boolean isRedirectMovedPermanently() {
        return (statusCode == 301);
    }

    public boolean is301() {
        return isRedirectMovedPermanently();
    }

    public boolean isRedirectFound() {
        return (statusCode == 302);
    }

    public boolean is302() {
        return isRedirectFound();
    }

    public boolean isRedirectSeeOther() {
        return (statusCode == 303);
    }

    public boolean is303() {
        return isRedirectSeeOther();
    }

    public boolean isRedirectNotModified() {
        return (statusCode == 304);
    }

    public boolean is304() {
        return isRedirectNotModified();
    }

    public boolean isRedirectUseProxy() {
        return (statusCode == 305);
    }

    public boolean is305() {
        return isRedirectUseProxy();
    }

    public boolean isRedirectUnused() {
        // 306 has its own pair of checks despite the name, and it also counts under is3xx and
        // isRedirection.
        return (statusCode == 306);
    }

    public boolean is306() {
        return isRedirectUnused();
    }

    public boolean isRedirectTemporary() {
        // 307 is the last exact redirect check; is3xx covers the rest of the band up to 399.
        return (statusCode == 307);
    }

    public boolean is307() {
        return isRedirectTemporary();
    }
    /**
     * Determines if the status code is in the client error grouping, specifically in the range [400, 499].
     *
     * @return true when the status code is in the range [400, 499], false otherwise.
     */
    public boolean is4xx() {
        return isNxx(4);
    }

    public boolean isClientError() {
        return is4xx();
    }

    public boolean isClientErrorBadRequest() {
        return (statusCode == 400);
    }

    public boolean is400() {
        return isClientErrorBadRequest();
    }

    public boolean isClientErrorUnauthorized() {
        return (statusCode == 401);
    }

    public boolean is401() {
        return isClientErrorUnauthorized();
    }

    public boolean isClientErrorPaymentRequired() {
        return (statusCode == 402);
    }

    public boolean is402() {
        return isClientErrorPaymentRequired();
    }

    public boolean isClientErrorForbidden() {
        return (statusCode == 403);
    }

    public boolean is403() {
        return isClientErrorForbidden();
    }

    /**
     * Same comparison as the other exact checks, written on one line.
     */
    public boolean isClientErrorNotFound() { return (statusCode == 404); }

    public boolean is404() {
        return isClientErrorNotFound();
    }

    public boolean isClientErrorMethodNotAllowed() {
        return (statusCode == 405);
    }

    public boolean is405() {
        return isClientErrorMethodNotAllowed();
    }

    public boolean isClientErrorNotAcceptable() {
        return (statusCode == 406);
    }

    public boolean is406() {
        return isClientErrorNotAcceptable();
    }

    public boolean isClientErrorProxyAuthenticationRequired() {
        return (statusCode == 407);
    }

    public boolean is407() {
        return isClientErrorProxyAuthenticationRequired();
    }

    public boolean isClientErrorRequestTimeout() {
        return (statusCode == 408);
    }

    public boolean is408() {
        return isClientErrorRequestTimeout();
    }

    public boolean isClientErrorConflict() {
        return (statusCode == 409);
    }

    public boolean is409() {
        return isClientErrorConflict();
    }

    public boolean isClientErrorGone() {
        return (statusCode == 410);
    }

    public boolean is410() {
        return isClientErrorGone();
    }

    public boolean isClientErrorLengthRequired() {
        return (statusCode == 411);
    }

    public boolean is411() {
        return isClientErrorLengthRequired();
    }

    public boolean isClientErrorPreconditionFailed() {
        return (statusCode == 412);
    }

    public boolean is412() {
        return isClientErrorPreconditionFailed();
    }

    public boolean isClientErrorRequestEntityTooLarge() {
        return (statusCode == 413);
    }

    public boolean is413() {
        return isClientErrorRequestEntityTooLarge();
    }

    public boolean isClientErrorRequestUriTooLong() {
        return (statusCode == 414);
    }

    public boolean is414() {
        return isClientErrorRequestUriTooLong();
    }

    public boolean isClientErrorUnsupportedMediaType() {
        return (statusCode == 415);
    }

    public boolean is415() {
        return isClientErrorUnsupportedMediaType();
    }

    public boolean isClientErrorRequestRangeNotSatisfied() {
        return (statusCode == 416);
    }

    public boolean is416() {
        return isClientErrorRequestRangeNotSatisfied();
    }

    /**
     * 417 ends the exact client-error checks; a status such as 429 is seen only by is4xx and
     * isClientError.
     */
    public boolean isClientErrorExpectationFailed() {
        return (statusCode == 417);
    }

    public boolean is417() {
        return isClientErrorExpectationFailed();
    }

    /**
     * Determines if the status code is in the server error grouping, specifically in the range [500, 599].
     *
     * @return true when the status code is in the range [500, 599], false otherwise.
     */
    public boolean is5xx() {
        return isNxx(5);
    }

    public boolean isServerError() {
        return is5xx();
    }

    /**
     * The server-error checks follow the same pattern from 500 to 505. 599 is the top of is5xx,
     * and 600 matches no group.
     */
    public boolean isServerErrorInternal() {
        return (statusCode == 500);
    }

    public boolean is500() {
        return isServerErrorInternal();
    }

    public boolean isServerErrorNotImplemented() {
        return (statusCode == 501);
    }

    public boolean is501() {
        return isServerErrorNotImplemented();
    }

    public boolean isServerErrorBadGateway() {
        return (statusCode == 502);
    }

    public boolean is502() {
        return isServerErrorBadGateway();
    }

    public boolean isServerErrorServiceUnavailable() {
        return (statusCode == 503);
    }

    public boolean is503() {
        return isServerErrorServiceUnavailable();
    }

    public boolean isServerErrorGatewayTimeout() {
        return (statusCode == 504);
    }

    public boolean is504() {
        return isServerErrorGatewayTimeout();
    }

    public boolean isServerErrorHttpVersionNotSupported() {
        return (statusCode == 505);
    }

    /**
     * Every three-digit alias such as this one delegates to its descriptive method, so the
     * compared value lives in one place per code.
     */
    public boolean is505() {
        return isServerErrorHttpVersionNotSupported();
    }
}
