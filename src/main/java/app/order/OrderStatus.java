/*
 * Order states as plain constants without codes; createOrderDetail starts each new detail in
 * NewOrder.
 */
package app.order;

public enum OrderStatus {

    InProcess,
    Pending,
    PartlyExecuted,
    FullyExecuted,
    Triggered,
    Cancelled,
    Freezed,
    Expired,
    Rejected,
    ORSPlaced,
    AfterHour,
    NotSentToExch,
    NewOrder,
    None

}
