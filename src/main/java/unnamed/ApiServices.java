/*
 * Holds one shared client per remote service, each obtained from ServiceFactory when the class is
 * first loaded. Every caller reuses the same instances through these public static fields. The
 * fields are not final, so assigning one swaps the client for every later caller.
 */
package unnamed;

import com.lanrovan.finance.advert.client.WacbaoAdvertIService;
import com.lanrovan.finance.advertproduct.client.AdvertProductIService;
import com.lanrovan.finance.checkcode.client.CheckCodeIService;
import com.lanrovan.finance.doorsetting.client.DoorSettingIService;
import com.lanrovan.finance.popupwin.client.PopupWinIService;
import com.lanrovan.finance.position.client.UserPositionIService;
import com.lanrovan.finance.product.client.ProductListIService;
import com.lanrovan.finance.reddot.client.RedDotIService;
import com.lanrovan.finance.shareup.client.ShareUpIService;
import com.lanrovan.finance.startpage.client.StartPageIService;
import com.lanrovan.finance.toprecomm.client.WacbaoTopProIService;
import com.lanrovan.finance.user.client.TokenRefreshIService;
import com.lanrovan.finance.user.client.UserIService;
import com.lanrovan.finance.user.client.UserLoginIService;
import com.lanrovan.finance.useraccount.client.UserAccountIService;
import com.lanrovan.finance.usersourcesystem.client.UserSourceTokenIService;
import com.lanrovan.idl.client.ServiceFactory;
import com.lanrovan.payment.account.client.AccountIService;
import com.lanrovan.payment.bank.client.BindCardIService;

public class ApiServices {

    /**
     * Sends verification codes; used by AccountDataManager.checkVerify.
     */
    public static CheckCodeIService checkCodeService = ServiceFactory.get(CheckCodeIService.class);
    public static WacbaoAdvertIService wacbaoAdvertService = ServiceFactory.get(WacbaoAdvertIService.class);
    public static ProductListIService productListService = ServiceFactory.get(ProductListIService.class);
    public static WacbaoTopProIService wacbaoTopProService = ServiceFactory.get(WacbaoTopProIService.class);
    /**
     * Binds a mobile number to the account; used by verifyIdentity.
     */
    public static UserIService userService = ServiceFactory.get(UserIService.class);
    public static UserLoginIService userLoginService = ServiceFactory.get(UserLoginIService.class);
    /**
     * Binds and queries the user account; used by bindAccount and fetchAccount.
     */
    public static UserAccountIService userAccountService = ServiceFactory.get(UserAccountIService.class);
    /**
     * Uploads and queries source tokens; used by uploadSourceToken and fetchSourceToken.
     */
    public static UserSourceTokenIService userSourceTokenService = ServiceFactory.get(UserSourceTokenIService.class);
    public static DoorSettingIService doorSettingService = ServiceFactory.get(DoorSettingIService.class);
    /**
     * Serves the position list, position sync and trades list requests.
     */
    public static UserPositionIService userPositionService = ServiceFactory.get(UserPositionIService.class);
    public static RedDotIService redDotService = ServiceFactory.get(RedDotIService.class);
    public static TokenRefreshIService tokenRefreshService = ServiceFactory.get(TokenRefreshIService.class);
    public static ShareUpIService shareUpService = ServiceFactory.get(ShareUpIService.class);
    public static BindCardIService bindCardService = ServiceFactory.get(BindCardIService.class);
    public static AccountIService accountService = ServiceFactory.get(AccountIService.class);
    /**
     * Serves advert products; used by fetchAds.
     */
    public static AdvertProductIService advertProductService = ServiceFactory.get(AdvertProductIService.class);
    public static PopupWinIService popupWinService = ServiceFactory.get(PopupWinIService.class);
    public static StartPageIService startPageService = ServiceFactory.get(StartPageIService.class);
}
