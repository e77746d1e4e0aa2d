package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class RFeedBackLInfo implements Serializable {
}
