package com.melrora.widget.flowlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags that a tag dialog lays out in rows (TagMultiChooseDialog110.TagFlowLayout), in their order.
 */
public class FlowLayout<T> {
    public final List<T> tags = new ArrayList<>();
}
