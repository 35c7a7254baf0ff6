/*
 * Records the outcome of one command: the constructor copies id and metadata from a
 * CommandContext, derives elapsed time and event time, and toString serializes part of the fields
 * to JSON.
 */
package app.report;

import android.text.TextUtils;

import logging.Logger;

import org.json.JSONObject;

import time.TimeProvider;

import command.CommandContext;

public class CommandReport {
  public long eventTime;
  
  public long duration;
  
  public String cmdId;
  
  public String refreshTag;
  
  public String status;
  
  public String metadata;
  
  public String detail;
  
  public String tag;
  
  public boolean isDone;
  
  public boolean isSent;
  
  public long startTime;
  
  public CommandReport() {}
  
  @Override
  public String toString() { try {
      JSONObject json;
      (json = new JSONObject()).put("cmd_id", this.cmdId);
      json.put("status", this.status);
      json.put("detail", this.detail);
      json.put("duration", this.duration);
      json.put("event_time", this.eventTime);
      if (!TextUtils.isEmpty(this.metadata))
        json.put("metadata", this.metadata); 
      return json.toString();
    } catch (Exception exception) {
      return "";
    }  }
  
  public CommandReport(CommandContext context, String status, String detail) { TimeProvider timeProvider;
    this.cmdId = context.cmdId;
    this.status = status;
    // Elapsed milliseconds since the context started, e.g. start 1000 and now 1250 give 250.
    this.duration = System.currentTimeMillis() - context.startTime;
    this.eventTime = (timeProvider = TimeProvider.getInstance()).getCurrentTime();
    this.metadata = context.metadata;
    // Set to "refresh" only when has_refresh reads exactly 1, with 0 as the fallback value.
    this.refreshTag = (context.getInt("has_refresh", 0) == 1) ? "refresh" : "";
    String detailEx = context.params.get("detail_ex");
    // Use the extra detail alone, the given detail alone, or both joined by "|"
    if (TextUtils.isEmpty(detailEx)) {
      this.detail = detail;
    } else if (!TextUtils.isEmpty(detail)) {
      this.detail = android.support.v4.media.g_2.f(detail, "|", detailEx);
    } else {
      this.detail = detailEx;
    }  }
}
