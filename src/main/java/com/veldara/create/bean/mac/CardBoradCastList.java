/*
 * Wraps a list of CardBoradCast entries in one property, broadcast; the getter and setter pass the
 * list reference straight through.
 */
package com.veldara.create.bean.mac;

import java.util.List;

public class CardBoradCastList {
    private List<CardBoradCast> broadcast;

    public List<CardBoradCast> getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(List<CardBoradCast> broadcast) {
        this.broadcast = broadcast;
    }
}
