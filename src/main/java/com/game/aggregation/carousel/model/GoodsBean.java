/*
 * Holds one goods entry, with price, stock and draw details, as public fields that callers may
 * read directly or through accessors, and implements Serializable. It extends MultiItemBean and
 * reports its kind through getItemType. Several accessor pairs are aliases over a single field:
 * ImgUrl over goodsImg, gId over id, gTitle over goodsTitle and Staus over status. A value written
 * through one name is therefore read back through the other.
 */
package com.game.aggregation.carousel.model;

import entity.MultiItemBean;

import java.io.Serializable;

public class GoodsBean extends MultiItemBean implements Serializable {
    /**
     * Fields are public, so direct assignments bypass the setters; because the setters only
     * assign, both paths leave the same state.
     */
    public int copiesLimit;
    /**
     * Times are kept as Strings, with no parsing or format check in this class.
     */
    public String createTime;
    public String drawCode;
    public int drawCount;
    public int drawLeastCoin;
    public String drawProgress;
    public int drawStatus;
    public String drawTime;
    public String goodsImg;
    public String goodsImgDetail;
    /**
     * goodsPrice is a bare int; priceUnit is stored alongside it, and nothing here combines the
     * two.
     */
    public int goodsPrice;
    public String goodsTitle;
    public String id;
    public int playerCount;
    public int priceUnit;
    public int status;
    public int ticketCoin;
    public int totalStock;
    public int type;
    public String updateTime;
    public int gOneDrawCount;
    public int gTotalTicketCount;

    public int getCopiesLimit() {
        return this.copiesLimit;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDrawCode() {
        return this.drawCode;
    }

    public int getDrawCount() {
        return this.drawCount;
    }

    public int getDrawLeastCoin() {
        return this.drawLeastCoin;
    }

    public String getDrawProgress() {
        return this.drawProgress;
    }

    public int getDrawStatus() {
        return this.drawStatus;
    }

    public String getDrawTime() {
        return this.drawTime;
    }

    public String getGoodsImg() {
        return this.goodsImg;
    }

    public String getGoodsImgDetail() {
        return this.goodsImgDetail;
    }

    public int getGoodsPrice() {
        return this.goodsPrice;
    }

    public String getGoodsTitle() {
        return this.goodsTitle;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Alias of getGoodsImg: calling setImgUrl("a.png") and then getGoodsImg() returns "a.png".
     */
    public String getImgUrl() {
        return this.goodsImg;
    }

    /**
     * Returns the itemType field inherited from MultiItemBean, which nothing in this class
     * assigns.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public int getPriceUnit() {
        return this.priceUnit;
    }

    /**
     * Reads the same status field that setStaus writes; this class has no getStatus.
     */
    public int getStaus() {
        return this.status;
    }

    public int getTicketCoin() {
        return this.ticketCoin;
    }

    public int getTotalStock() {
        return this.totalStock;
    }

    public int getType() {
        return this.type;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Returns id, the same field as getId; setgId and setId likewise both overwrite it.
     */
    public String getgId() {
        return this.id;
    }

    /**
     * Unlike the gId and gTitle aliases, gOneDrawCount and gTotalTicketCount each have a field of
     * their own.
     */
    public int getgOneDrawCount() {
        return this.gOneDrawCount;
    }

    public String getgTitle() {
        return this.goodsTitle;
    }

    public int getgTotalTicketCount() {
        return this.gTotalTicketCount;
    }

    public void setCopiesLimit(int copiesLimit) {
        this.copiesLimit = copiesLimit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawCode(String drawCode) {
        this.drawCode = drawCode;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public void setDrawLeastCoin(int drawLeastCoin) {
        this.drawLeastCoin = drawLeastCoin;
    }

    public void setDrawProgress(String drawProgress) {
        this.drawProgress = drawProgress;
    }

    public void setDrawStatus(int drawStatus) {
        this.drawStatus = drawStatus;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsImgDetail(String goodsImgDetail) {
        this.goodsImgDetail = goodsImgDetail;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setStaus(int status) {
        this.status = status;
    }

    public void setTicketCoin(int ticketCoin) {
        this.ticketCoin = ticketCoin;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setgId(String id) {
        this.id = id;
    }

    public void setgOneDrawCount(int gOneDrawCount) {
        this.gOneDrawCount = gOneDrawCount;
    }

    public void setgTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setgTotalTicketCount(int gTotalTicketCount) {
        this.gTotalTicketCount = gTotalTicketCount;
    }
}
