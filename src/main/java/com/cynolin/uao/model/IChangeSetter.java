package com.cynolin.uao.model;

/**
 * Two no-argument hooks, forCreated and forModified, that each implementer must supply.
 */
public interface IChangeSetter {
    void forCreated();
    void forModified();

}
