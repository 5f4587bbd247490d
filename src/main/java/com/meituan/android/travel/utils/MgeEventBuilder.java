/*
 * Collects the fields of one statistics event and writes it to the channel named by bizName when
 * send is called. Callers set the public identifier fields directly and add labels and custom
 * values through chainable calls. addLabel fills the label map, and addCustom fills the custom map
 * and creates the BusinessInfo that carries it. send then copies everything into a fresh
 * EventInfo. Each method first checks PatchProxy for a registered replacement.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MgeEventBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is static, so every builder shares it, and each constructor call sets it to
     * "travel" again.
     */
    private static String bizName;
    public String elementId;
    public EventName eventName;
    public String eventType;
    private BusinessInfo businessInfo;
    private Map<String, Object> customMap;
    private Map<String, Object> labelMap;
    public String valAct;
    public String valBid;
    public String valCid;

    public MgeEventBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6761b9a6d24ad6ba99e60f8ef9190860", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6761b9a6d24ad6ba99e60f8ef9190860", new Class[0], Void.TYPE);
            return;
        }
        bizName = "travel";
        // Events default to the MGE name; callers may overwrite this public field before send.
        this.eventName = EventName.MGE;
    }

    public final MgeEventBuilder addLabel(String key, Object value) {
        MgeEventBuilder addLabel;
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "35d9a927c2db321ea5902bf2e43df384", 4611686018427387904L, new Class[]{String.class, Object.class}, MgeEventBuilder.class)) {
            addLabel = (MgeEventBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "35d9a927c2db321ea5902bf2e43df384", new Class[]{String.class, Object.class}, MgeEventBuilder.class);
        } else {
            // The map is created with the first label, so a builder with no labels sends a null
            // label map. A repeated key keeps the latest value.
            if (this.labelMap == null) {
                this.labelMap = new HashMap();
            }
            this.labelMap.put(key, value);
            addLabel = this;
        }
        return addLabel;
    }

    public final MgeEventBuilder addCustom(String key, Object value) {
        MgeEventBuilder addCustom;
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "244441e4e1de04635cea0aedee60c20d", 4611686018427387904L, new Class[]{String.class, Object.class}, MgeEventBuilder.class)) {
            addCustom = (MgeEventBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "244441e4e1de04635cea0aedee60c20d", new Class[]{String.class, Object.class}, MgeEventBuilder.class);
        } else {
            if (this.customMap == null) {
                this.customMap = new HashMap();
            }
            this.customMap.put(key, value);
            // BusinessInfo is created together with the first custom entry, so send can attach
            // customMap without its own null check on businessInfo.
            if (this.businessInfo == null) {
                this.businessInfo = new BusinessInfo();
            }
            addCustom = this;
        }
        return addCustom;
    }

    public final void send() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d361839a47be2ef8a382edbe000bae33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d361839a47be2ef8a382edbe000bae33", new Class[0], Void.TYPE);
            return;
        }
        Channel channel = Statistics.getChannel(bizName);
        // If addCustom was never called, both customMap and businessInfo stay null and the event
        // is written with no business info.
        if (this.customMap != null) {
            this.businessInfo.custom = this.customMap;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = this.eventName;
        eventInfo.val_bid = this.valBid;
        eventInfo.element_id = this.elementId;
        eventInfo.event_type = this.eventType;
        eventInfo.val_cid = this.valCid;
        eventInfo.val_act = this.valAct;
        eventInfo.val_lab = this.labelMap;
        eventInfo.val_val = this.businessInfo;
        // Each send builds a new EventInfo from the current state, so calling send twice writes
        // two events.
        channel.writeEvent(eventInfo);
    }
}
