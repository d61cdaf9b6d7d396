/*
 * Pairs an order entry fragment with a terms bottom sheet as one terms listener, keeping both
 * references as final fields set once by the constructor.
 */
package com.renbevel.espressomobile.orders.controller;

public final class OrderControllerBinding implements AmoTermsBottomSheet.TermsListener {
    public final OrderEntryFragment repository;
    public final AmoTermsBottomSheet orderController;

    public OrderControllerBinding(OrderEntryFragment repository, AmoTermsBottomSheet orderController) {
        this.repository = repository;
        this.orderController = orderController;
    }
}
