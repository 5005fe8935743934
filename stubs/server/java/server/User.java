// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import java.util.HashMap;
import java.util.Map;

/** An account. password and payPassword hold Db.hash() values, never the plain text. */
public final class User {
    public int id;
    public String mobile, password, payPassword, nickName, userLogo, token, shareCode, openid;
    public Integer parentId;
    public long regTime;
    public double balance, frozen, activityGold;
    /** As the app reads it (MyPropertyActivity): 0 not certified, 1 certified, 2 under review, 3 refused. */
    public int chkStatus;
    public String realName, idCard, idCardFront, idCardBack;
    /** The other ID-card fields given at certification (IDCardInfo keys: birth, nation, address, ...). */
    public Map<String, String> card = new HashMap<>();
}
