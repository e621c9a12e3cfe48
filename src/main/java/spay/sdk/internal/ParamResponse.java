package spay.sdk.internal;

/**
 * Pairs a parameter type with a response type: execute builds the response for one parameter,
 * and invoke is the same call in operator form.
 */
public abstract class ParamResponse<PARAM, RESPONSE> {

    public abstract RESPONSE execute(PARAM param);

    public final RESPONSE invoke(PARAM param) {
        return execute(param);
    }
}
