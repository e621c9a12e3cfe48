package spay.sdk.internal;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

import spay.sdk.domain.model.BnplPaymentData;
import spay.sdk.domain.model.Scenarios;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;

/**
 * Shared payment state: merchant data, tokens, server responses, card choices and the event sink,
 * all read and written through one instance
 */
public interface PaymentStore {
    /**
     * FULL_ORDER and ADDITIONAL_PAYMENTS are distinct values, so code that switches on this enum must handle
     * each one
     */
    enum ResponseType {
        ORDER_SCREEN, ORDER_PAYMENT_TOOLS, ORDER_BNPL, FULL_ORDER, ADDITIONAL_PAYMENTS
    }

    void setMerchantData(MerchantDataWithOrderId merchantData);

    /**
     * Boxed Integer, so callers must allow null, unlike the plain int that setSelectedCardIndex takes
     */
    Integer getSelectedCardIndex();

    void setSelectedCardIndex(int index);

    void setToken(String token);

    String getToken();

    void setLinkTitles(Map<String, String> titles);

    /**
     * Order screen data and link titles are set as plain values but read back wrapped in StateFlow
     */
    StateFlow<OrderScreenDataResponse> getOrderScreenData();

    MerchantDataWithOrderId getMerchantData();

    StateFlow<Map<String, String>> getLinkTitles();

    EventSink getEventSink();

    boolean isPaymentInProgress();

    boolean isAuthorized();

    boolean hasSession();

    String getAuthorization();

    void setAuthorized(boolean authorized);

    void setResponseType(ResponseType type);

    Scenarios getScenario();

    String getOrderId();

    ContentResponse<ListOfCardsResponseBody> getListOfCardsResponse();

    ContentResponse<SessionIdResponseBody> getSessionIdResponse();

    ContentResponse<PaymentPlanBnplResponseBody> getBnplPlanResponse();

    List<PaymentToolInfo> getPaymentTools();

    BnplPaymentData getBnplPaymentData();

    void setListOfCardsResponse(ContentResponse<ListOfCardsResponseBody> response);

    void setSessionIdResponse(ContentResponse<SessionIdResponseBody> response);

    void setBnplPlanResponse(ContentResponse<PaymentPlanBnplResponseBody> response);

    /**
     * Selected card and card selection are separate properties of the same type, each with its own
     * setter
     */
    OrderScreenInteractorRequestParams getSelectedCard();

    void setSelectedCard(OrderScreenInteractorRequestParams card);

    OrderScreenInteractorRequestParams getCardSelection();

    void setCardSelection(OrderScreenInteractorRequestParams selection);

    String getSessionId();

    void setOrderScreenData(OrderScreenDataResponse data);

    void setEventSink(EventSink sink);
}
