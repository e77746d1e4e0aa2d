/*
 * Serializable container for three lists handed around together: two lists of NewInfo, newsModels
 * and bianminModels, and one list of ProductModel. Each setter keeps the list reference it is
 * given and each getter returns it, so every field is null until set.
 */
package com.zq.caraunt.model;

import java.io.Serializable;
import java.util.List;

/*
服务信息 包含 精致汕头 新闻 产品
 */
public class ServerInfo implements Serializable {
    private List<NewInfo> newsModels;
    /**
     * Same element type as newsModels; the two lists are told apart only by which field holds
     * them.
     */
    private List<NewInfo> bianminModels;
    private List<ProductModel> productModels;

    public List<NewInfo> getNewsModels() {
        return newsModels;
    }

    public void setNewsModels(List<NewInfo> newsModels) {
        this.newsModels = newsModels;
    }

    public List<NewInfo> getBianminModels() {
        return bianminModels;
    }

    public void setBianminModels(List<NewInfo> bianminModels) {
        this.bianminModels = bianminModels;
    }

    public List<ProductModel> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<ProductModel> productModels) {
        this.productModels = productModels;
    }
}
