/*
 * Stores a product list given by callers and signals the product button press through the
 * inherited submit LiveData; the network listener is only stored.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.mvvm.CommonViewModel;

import java.util.List;

/**
 * View Model For Product Fragment
 */
public class CustProductViewModel extends CommonViewModel {
    /**
     * Null until setProducts is called; getProducts returns the reference given to the setter.
     */
    private List<Product> products;
    private INetworkListener networkListener;

    public List<Product> getProducts() {
        return products;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Method on product button click
     */
    public void submitProduct() {
        submit.setValue(true);
    }
}
