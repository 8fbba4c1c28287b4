/*
 * Builds data binding objects for this app's layouts and answers the reverse lookups the binding
 * library asks for. getDataBinder turns a layout ID into a small local number through a sparse
 * table, then reads the root view's tag. It constructs the matching binding class only if the tag
 * is the exact string expected for that layout. getLayoutId goes the other way, from tag string to
 * layout ID, through a hash map built on first use, and convertBrIdToString answers from a
 * one-entry table. All three tables are static, filled once and then only read, and
 * collectDependencies returns one further mapper for the library's base adapters.
 */
package ru.evranor.strelka;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.evranor.strelka.databinding.ActivityBarcodeZxingCaptureBindingImpl;
import ru.evranor.strelka.databinding.ActivityPaymentSucceedBindingImpl;
import ru.evranor.strelka.databinding.CaptchaLayoutBindingImpl;
import ru.evranor.strelka.databinding.CustomBarcodeScannerBindingImpl;
import ru.evranor.strelka.databinding.CustomBarcodeScannerOverlayBindingImpl;
import ru.evranor.strelka.databinding.DialogAcceptOffersBindingImpl;
import ru.evranor.strelka.databinding.DialogCardDeleteBindingImpl;
import ru.evranor.strelka.databinding.DialogCardInfoBindingImpl;
import ru.evranor.strelka.databinding.DialogContactInfoBindingImpl;
import ru.evranor.strelka.databinding.DialogEnterCaptchaBindingImpl;
import ru.evranor.strelka.databinding.DialogFeedbackPhotoActionBindingImpl;
import ru.evranor.strelka.databinding.DialogFeedbackPhotoEditBindingImpl;
import ru.evranor.strelka.databinding.DialogMoneyTransferErrorsBindingImpl;
import ru.evranor.strelka.databinding.DialogMoneytransferInputCustomCardBindingImpl;
import ru.evranor.strelka.databinding.DialogNewCardDetectedBindingImpl;
import ru.evranor.strelka.databinding.DialogNfcInfoBindingImpl;
import ru.evranor.strelka.databinding.DialogOperationsFilterBindingImpl;
import ru.evranor.strelka.databinding.DialogSelectActionForCardBindingImpl;
import ru.evranor.strelka.databinding.DialogSelectActionForTransportCardBindingImpl;
import ru.evranor.strelka.databinding.DialogSettingsBindingImpl;
import ru.evranor.strelka.databinding.DialogSettingsPhoneNumberBindingImpl;
import ru.evranor.strelka.databinding.DialogTripInfoBindingImpl;
import ru.evranor.strelka.databinding.FragmentAboutBindingImpl;
import ru.evranor.strelka.databinding.FragmentAddTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentAddTransportCardRealPageBindingImpl;
import ru.evranor.strelka.databinding.FragmentAuthorizationBindingImpl;
import ru.evranor.strelka.databinding.FragmentAutoTopupSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentBankCardsBindingImpl;
import ru.evranor.strelka.databinding.FragmentBankCardsTripsHistoryBindingImpl;
import ru.evranor.strelka.databinding.FragmentCardServiceBindingImpl;
import ru.evranor.strelka.databinding.FragmentConfirmBtcTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentConfirmNotSupportedTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentConfirmPinTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentConfirmTroikaTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentConfirmUnknownTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentCreatePinBindingImpl;
import ru.evranor.strelka.databinding.FragmentDepositReturnSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentEditTransportCardBindingImpl;
import ru.evranor.strelka.databinding.FragmentEmailNotificationSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentFeatureSelectPaymentMethodBindingImpl;
import ru.evranor.strelka.databinding.FragmentFeedbackBindingImpl;
import ru.evranor.strelka.databinding.FragmentFingerprintManagementBindingImpl;
import ru.evranor.strelka.databinding.FragmentFixedBalanceBindingImpl;
import ru.evranor.strelka.databinding.FragmentFloatingValueBalanceBindingImpl;
import ru.evranor.strelka.databinding.FragmentIdeaBindingImpl;
import ru.evranor.strelka.databinding.FragmentIdentificationSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentInAppMessagesBindingImpl;
import ru.evranor.strelka.databinding.FragmentInAppTopicListBindingImpl;
import ru.evranor.strelka.databinding.FragmentInputExistPasswordBindingImpl;
import ru.evranor.strelka.databinding.FragmentInputPinBindingImpl;
import ru.evranor.strelka.databinding.FragmentLanguageSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentLicenseAgreementBindingImpl;
import ru.evranor.strelka.databinding.FragmentLicenseListBindingImpl;
import ru.evranor.strelka.databinding.FragmentLogJournalBindingImpl;
import ru.evranor.strelka.databinding.FragmentLoginBindingImpl;
import ru.evranor.strelka.databinding.FragmentMainScreenBindingImpl;
import ru.evranor.strelka.databinding.FragmentMoneyRefundSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentMoneyTransferSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentNavigationDrawerBindingImpl;
import ru.evranor.strelka.databinding.FragmentNewPasswordBindingImpl;
import ru.evranor.strelka.databinding.FragmentNewPasswordFinalScreenBindingImpl;
import ru.evranor.strelka.databinding.FragmentNotificationSettingsBaseBindingImpl;
import ru.evranor.strelka.databinding.FragmentOnboardingBindingImpl;
import ru.evranor.strelka.databinding.FragmentOnboardingStepBindingImpl;
import ru.evranor.strelka.databinding.FragmentOnboardingStepContentBindingImpl;
import ru.evranor.strelka.databinding.FragmentOperationsHistoryBindingImpl;
import ru.evranor.strelka.databinding.FragmentPaymentBindingImpl;
import ru.evranor.strelka.databinding.FragmentPaymentWasSuccessBindingImpl;
import ru.evranor.strelka.databinding.FragmentPdfBindingImpl;
import ru.evranor.strelka.databinding.FragmentPinCodeSettingBindingImpl;
import ru.evranor.strelka.databinding.FragmentPreferencesBindingImpl;
import ru.evranor.strelka.databinding.FragmentProfileBindingImpl;
import ru.evranor.strelka.databinding.FragmentPushNotificationSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentQrTicketAddBindingImpl;
import ru.evranor.strelka.databinding.FragmentQrTicketInfoBindingImpl;
import ru.evranor.strelka.databinding.FragmentQrTicketListBindingImpl;
import ru.evranor.strelka.databinding.FragmentQrTicketSelectPaymentMethodBindingImpl;
import ru.evranor.strelka.databinding.FragmentQrTicketShowBindingImpl;
import ru.evranor.strelka.databinding.FragmentRestorePasswordBindingImpl;
import ru.evranor.strelka.databinding.FragmentResultBalanceBindingImpl;
import ru.evranor.strelka.databinding.FragmentSelectPaymentSourcesBindingImpl;
import ru.evranor.strelka.databinding.FragmentSendCurrentPinBindingImpl;
import ru.evranor.strelka.databinding.FragmentSendTransportCardHistoryBindingImpl;
import ru.evranor.strelka.databinding.FragmentSmsNotificationSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentTemporarilyBlockSettingsBindingImpl;
import ru.evranor.strelka.databinding.FragmentTripInfoUpdatedBindingImpl;
import ru.evranor.strelka.databinding.FragmentTripInfoUpdatedScrollBindingImpl;
import ru.evranor.strelka.databinding.FragmentTripInfoWithProgressBarBindingImpl;
import ru.evranor.strelka.databinding.FragmentVerificationCodeBindingImpl;
import ru.evranor.strelka.databinding.ItemBankCardAddBindingImpl;
import ru.evranor.strelka.databinding.ItemBankCardNormalBindingImpl;
import ru.evranor.strelka.databinding.ItemCardPointBindingImpl;
import ru.evranor.strelka.databinding.ItemDigitalizedCardBindingImpl;
import ru.evranor.strelka.databinding.ItemInAppMessageBindingImpl;
import ru.evranor.strelka.databinding.ItemInAppTopicBindingImpl;
import ru.evranor.strelka.databinding.ItemLogJournalRecordBindingImpl;
import ru.evranor.strelka.databinding.ItemMoneyTransferErrorBindingImpl;
import ru.evranor.strelka.databinding.ItemOperationHistoryBindingImpl;
import ru.evranor.strelka.databinding.ItemPaysystemBindingImpl;
import ru.evranor.strelka.databinding.ItemQrTicketBindingImpl;
import ru.evranor.strelka.databinding.ItemSpinnerCardBindingImpl;
import ru.evranor.strelka.databinding.ItemSpinnerCardSmsBindingImpl;
import ru.evranor.strelka.databinding.ItemTransportCardBindingImpl;
import ru.evranor.strelka.databinding.MainBindingImpl;
import ru.evranor.strelka.databinding.MenuNfcBindingImpl;
import ru.evranor.strelka.databinding.PartialOffersListBindingImpl;
import ru.evranor.strelka.databinding.ProgressDialogBindingImpl;
import ru.evranor.strelka.databinding.QustomDialogLayoutBindingImpl;
import ru.evranor.strelka.databinding.SelectDialogSinglechoiceBindingImpl;
import ru.evranor.strelka.databinding.SimpleTextBindingImpl;
import ru.evranor.strelka.databinding.SpinnerFileFormatBindingImpl;
import ru.evranor.strelka.databinding.SpinnerFileFormatItemBindingImpl;
import ru.evranor.strelka.databinding.StrelkaLogoHeaderBindingImpl;
import ru.evranor.strelka.databinding.ToolbarSpinnerBindingImpl;
import ru.evranor.strelka.databinding.ToolbarSpinnerItemActionbarBindingImpl;
import ru.evranor.strelka.databinding.ToolbarSpinnerItemDropdownBindingImpl;
import ru.evranor.strelka.databinding.ViewPageInAppMessageBindingImpl;
import ru.evranor.strelka.databinding.WidgetBalanceInfoCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetBankCardDefaultCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetBankCardHistoryConfirmedCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetBankCardHistoryUnconfirmedCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetBankCardsSelectorBindingImpl;
import ru.evranor.strelka.databinding.WidgetCardsSelectorBindingImpl;
import ru.evranor.strelka.databinding.WidgetDesktopBalanceBindingImpl;
import ru.evranor.strelka.databinding.WidgetDesktopBalanceLightBindingImpl;
import ru.evranor.strelka.databinding.WidgetDesktopBalanceUltralightBindingImpl;
import ru.evranor.strelka.databinding.WidgetDialogCaptionValueBindingImpl;
import ru.evranor.strelka.databinding.WidgetEmptyBindingImpl;
import ru.evranor.strelka.databinding.WidgetKeyBackspaceBindingImpl;
import ru.evranor.strelka.databinding.WidgetKeyBindingImpl;
import ru.evranor.strelka.databinding.WidgetKeyForwardBindingImpl;
import ru.evranor.strelka.databinding.WidgetOperationHistoryCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetServicesCardViewBindingImpl;
import ru.evranor.strelka.databinding.WidgetVirtualCardSetupAppForNfcBindingImpl;
import ru.evranor.strelka.databinding.WidgetVirtualCardTurnOnNfcBindingImpl;
import ru.evranor.strelka.databinding.WidgetVoteForDesignCardViewBindingImpl;

/**
 * Extends the library's DataBinderMapper so that code holding a DataBinderMapper can ask it for
 * bindings. Two sets of data must agree. The layout IDs used as keys in INTERNAL_LAYOUT_ID_LOOKUP
 * and as values in InnerLayoutIdLookup.sKeys come from the same layout fields, and the tag
 * literals in the switch cases equal the keys of sKeys. If a tag string differed between the two
 * places, getLayoutId would return a layout ID for it while getDataBinder would throw
 * IllegalArgumentException for that same tag. Adding a layout therefore takes a constant, a table
 * put, a switch case and a map put, all spelled from one name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs start at 1, never 0. SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "this layout is not handled here". Values must be distinct. They run in
   * layout file name order, so item_bank_card_add is 96 and comes before item_bank_card_normal at 97.
   */
  private static final int LAYOUT_ACTIVITYBARCODEZXINGCAPTURE = 1;

  /**
   * Each constant is static final with a literal initializer, which makes it a constant
   * expression. Java accepts only constant expressions as case labels, so both switch statements
   * below depend on this form. A plain static field assigned later in the static block could not
   * serve as a label, even if it held the same number.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTSUCCEED = 2;

  private static final int LAYOUT_CAPTCHALAYOUT = 3;

  /**
   * Value 4 is the one layout that both getDataBinder overloads handle. The single-view overload
   * wraps its view in a one-element array for it, and the array overload has it as its sole case.
   */
  private static final int LAYOUT_CUSTOMBARCODESCANNER = 4;

  private static final int LAYOUT_CUSTOMBARCODESCANNEROVERLAY = 5;

  private static final int LAYOUT_DIALOGACCEPTOFFERS = 6;

  private static final int LAYOUT_DIALOGCARDDELETE = 7;

  private static final int LAYOUT_DIALOGCARDINFO = 8;

  private static final int LAYOUT_DIALOGCONTACTINFO = 9;

  /**
   * The numbering jumps from 9 to 11 here. No constant equals 10, so no put stores 10,
   * SparseIntArray.get never yields it, and the switch needs no case for it. The values only have
   * to be distinct and above 0, not contiguous.
   */
  private static final int LAYOUT_DIALOGENTERCAPTCHA = 11;

  private static final int LAYOUT_DIALOGFEEDBACKPHOTOACTION = 12;

  private static final int LAYOUT_DIALOGFEEDBACKPHOTOEDIT = 13;

  private static final int LAYOUT_DIALOGMONEYTRANSFERERRORS = 14;

  private static final int LAYOUT_DIALOGMONEYTRANSFERINPUTCUSTOMCARD = 15;

  private static final int LAYOUT_DIALOGNEWCARDDETECTED = 16;

  private static final int LAYOUT_DIALOGNFCINFO = 17;

  private static final int LAYOUT_DIALOGOPERATIONSFILTER = 18;

  private static final int LAYOUT_DIALOGSELECTACTIONFORCARD = 19;

  private static final int LAYOUT_DIALOGSELECTACTIONFORTRANSPORTCARD = 20;

  private static final int LAYOUT_DIALOGSETTINGS = 21;

  private static final int LAYOUT_DIALOGSETTINGSPHONENUMBER = 22;

  private static final int LAYOUT_DIALOGTRIPINFO = 23;

  /**
   * fragment_about at 24 follows dialog_trip_info at 23. Names starting with fragment sort after
   * names starting with dialog, so the fragment block begins here and runs up to 94.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 24;

  private static final int LAYOUT_FRAGMENTADDTRANSPORTCARD = 25;

  private static final int LAYOUT_FRAGMENTADDTRANSPORTCARDREALPAGE = 26;

  private static final int LAYOUT_FRAGMENTAUTHORIZATION = 27;

  private static final int LAYOUT_FRAGMENTAUTOTOPUPSETTINGS = 28;

  private static final int LAYOUT_FRAGMENTBANKCARDS = 29;

  private static final int LAYOUT_FRAGMENTBANKCARDSTRIPSHISTORY = 30;

  private static final int LAYOUT_FRAGMENTCARDSERVICE = 31;

  private static final int LAYOUT_FRAGMENTCONFIRMBTCTRANSPORTCARD = 32;

  private static final int LAYOUT_FRAGMENTCONFIRMNOTSUPPORTEDTRANSPORTCARD = 33;

  private static final int LAYOUT_FRAGMENTCONFIRMPINTRANSPORTCARD = 34;

  private static final int LAYOUT_FRAGMENTCONFIRMTROIKATRANSPORTCARD = 35;

  private static final int LAYOUT_FRAGMENTCONFIRMUNKNOWNTRANSPORTCARD = 36;

  private static final int LAYOUT_FRAGMENTCREATEPIN = 37;

  private static final int LAYOUT_FRAGMENTDEPOSITRETURNSETTINGS = 38;

  private static final int LAYOUT_FRAGMENTEDITTRANSPORTCARD = 39;

  private static final int LAYOUT_FRAGMENTEMAILNOTIFICATIONSETTINGS = 40;

  /**
   * Value 42 follows 40 directly. A gap costs nothing in the lookups: the switch dispatches on the
   * values present, and the table capacity counts entries, not the highest value.
   */
  private static final int LAYOUT_FRAGMENTFEATURESELECTPAYMENTMETHOD = 42;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 43;

  private static final int LAYOUT_FRAGMENTFINGERPRINTMANAGEMENT = 44;

  private static final int LAYOUT_FRAGMENTFIXEDBALANCE = 45;

  private static final int LAYOUT_FRAGMENTFLOATINGVALUEBALANCE = 46;

  private static final int LAYOUT_FRAGMENTIDEA = 47;

  private static final int LAYOUT_FRAGMENTIDENTIFICATIONSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTINAPPMESSAGES = 49;

  private static final int LAYOUT_FRAGMENTINAPPTOPICLIST = 50;

  private static final int LAYOUT_FRAGMENTINPUTEXISTPASSWORD = 51;

  private static final int LAYOUT_FRAGMENTINPUTPIN = 52;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTINGS = 53;

  private static final int LAYOUT_FRAGMENTLICENSEAGREEMENT = 54;

  private static final int LAYOUT_FRAGMENTLICENSELIST = 55;

  private static final int LAYOUT_FRAGMENTLOGJOURNAL = 56;

  private static final int LAYOUT_FRAGMENTLOGIN = 57;

  private static final int LAYOUT_FRAGMENTMAINSCREEN = 58;

  /**
   * 60 follows 58, the third gap in the sequence. Counting the gaps gives the entry total: 142
   * values minus the six skipped ones at 10, 41, 59, 84, 90 and 95 leaves 136.
   */
  private static final int LAYOUT_FRAGMENTMONEYREFUNDSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERSETTINGS = 61;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 62;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 63;

  private static final int LAYOUT_FRAGMENTNEWPASSWORDFINALSCREEN = 64;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGSBASE = 65;

  private static final int LAYOUT_FRAGMENTONBOARDING = 66;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP = 67;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEPCONTENT = 68;

  private static final int LAYOUT_FRAGMENTOPERATIONSHISTORY = 69;

  private static final int LAYOUT_FRAGMENTPAYMENT = 70;

  private static final int LAYOUT_FRAGMENTPAYMENTWASSUCCESS = 71;

  private static final int LAYOUT_FRAGMENTPDF = 72;

  private static final int LAYOUT_FRAGMENTPINCODESETTING = 73;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 74;

  private static final int LAYOUT_FRAGMENTPROFILE = 75;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS = 76;

  private static final int LAYOUT_FRAGMENTQRTICKETADD = 77;

  private static final int LAYOUT_FRAGMENTQRTICKETINFO = 78;

  private static final int LAYOUT_FRAGMENTQRTICKETLIST = 79;

  private static final int LAYOUT_FRAGMENTQRTICKETSELECTPAYMENTMETHOD = 80;

  private static final int LAYOUT_FRAGMENTQRTICKETSHOW = 81;

  private static final int LAYOUT_FRAGMENTRESTOREPASSWORD = 82;

  private static final int LAYOUT_FRAGMENTRESULTBALANCE = 83;

  /**
   * 85 follows 83. Renumbering to close a gap would change no behavior as long as the constant,
   * its table entry and its case keep referring to the field by name, because none of them repeats
   * the literal number.
   */
  private static final int LAYOUT_FRAGMENTSELECTPAYMENTSOURCES = 85;

  private static final int LAYOUT_FRAGMENTSENDCURRENTPIN = 86;

  private static final int LAYOUT_FRAGMENTSENDTRANSPORTCARDHISTORY = 87;

  private static final int LAYOUT_FRAGMENTSMSNOTIFICATIONSETTINGS = 88;

  private static final int LAYOUT_FRAGMENTTEMPORARILYBLOCKSETTINGS = 89;

  /**
   * 91 follows 89. The three trip info layouts take 91, 92 and 93 in name order: updated,
   * updated_scroll, then with_progress_bar.
   */
  private static final int LAYOUT_FRAGMENTTRIPINFOUPDATED = 91;

  private static final int LAYOUT_FRAGMENTTRIPINFOUPDATEDSCROLL = 92;

  private static final int LAYOUT_FRAGMENTTRIPINFOWITHPROGRESSBAR = 93;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 94;

  private static final int LAYOUT_ITEMBANKCARDADD = 96;

  private static final int LAYOUT_ITEMBANKCARDNORMAL = 97;

  private static final int LAYOUT_ITEMCARDPOINT = 98;

  private static final int LAYOUT_ITEMDIGITALIZEDCARD = 99;

  private static final int LAYOUT_ITEMINAPPMESSAGE = 100;

  private static final int LAYOUT_ITEMINAPPTOPIC = 101;

  private static final int LAYOUT_ITEMLOGJOURNALRECORD = 102;

  private static final int LAYOUT_ITEMMONEYTRANSFERERROR = 103;

  private static final int LAYOUT_ITEMOPERATIONHISTORY = 104;

  private static final int LAYOUT_ITEMPAYSYSTEM = 105;

  private static final int LAYOUT_ITEMQRTICKET = 106;

  private static final int LAYOUT_ITEMSPINNERCARD = 107;

  private static final int LAYOUT_ITEMSPINNERCARDSMS = 108;

  private static final int LAYOUT_ITEMTRANSPORTCARD = 109;

  private static final int LAYOUT_MAIN = 110;

  private static final int LAYOUT_MENUNFC = 111;

  private static final int LAYOUT_PARTIALOFFERSLIST = 112;

  private static final int LAYOUT_PROGRESSDIALOG = 113;

  private static final int LAYOUT_QUSTOMDIALOGLAYOUT = 114;

  private static final int LAYOUT_SELECTDIALOGSINGLECHOICE = 115;

  private static final int LAYOUT_SIMPLETEXT = 116;

  private static final int LAYOUT_SPINNERFILEFORMAT = 117;

  private static final int LAYOUT_SPINNERFILEFORMATITEM = 118;

  private static final int LAYOUT_STRELKALOGOHEADER = 119;

  private static final int LAYOUT_TOOLBARSPINNER = 120;

  private static final int LAYOUT_TOOLBARSPINNERITEMACTIONBAR = 121;

  private static final int LAYOUT_TOOLBARSPINNERITEMDROPDOWN = 122;

  private static final int LAYOUT_VIEWPAGEINAPPMESSAGE = 123;

  /**
   * 124 opens the widget block, which runs without gaps up to 142, so it holds nineteen values.
   */
  private static final int LAYOUT_WIDGETBALANCEINFOCARDVIEW = 124;

  private static final int LAYOUT_WIDGETBANKCARDDEFAULTCARDVIEW = 125;

  private static final int LAYOUT_WIDGETBANKCARDHISTORYCONFIRMEDCARDVIEW = 126;

  private static final int LAYOUT_WIDGETBANKCARDHISTORYUNCONFIRMEDCARDVIEW = 127;

  /**
   * widget_bank_cards_selector sorts before widget_cards_selector because bank comes before cards,
   * which gives them 128 and 129.
   */
  private static final int LAYOUT_WIDGETBANKCARDSSELECTOR = 128;

  private static final int LAYOUT_WIDGETCARDSSELECTOR = 129;

  private static final int LAYOUT_WIDGETDESKTOPBALANCE = 130;

  private static final int LAYOUT_WIDGETDESKTOPBALANCELIGHT = 131;

  private static final int LAYOUT_WIDGETDESKTOPBALANCEULTRALIGHT = 132;

  private static final int LAYOUT_WIDGETDIALOGCAPTIONVALUE = 133;

  private static final int LAYOUT_WIDGETEMPTY = 134;

  /**
   * widget_key sorts ahead of widget_key_backspace and widget_key_forward because it is a prefix
   * of both. That is why it takes 135 and they take 136 and 137.
   */
  private static final int LAYOUT_WIDGETKEY = 135;

  private static final int LAYOUT_WIDGETKEYBACKSPACE = 136;

  private static final int LAYOUT_WIDGETKEYFORWARD = 137;

  private static final int LAYOUT_WIDGETOPERATIONHISTORYCARDVIEW = 138;

  private static final int LAYOUT_WIDGETSERVICESCARDVIEW = 139;

  private static final int LAYOUT_WIDGETVIRTUALCARDSETUPAPPFORNFC = 140;

  private static final int LAYOUT_WIDGETVIRTUALCARDTURNONNFC = 141;

  /**
   * The highest value is 142. Six layouts that no code binds were dropped, leaving gaps, so 136
   * layouts remain, the capacity given at the two table declarations below. Adding a layout means
   * adding 143 here and raising both capacities to keep them exact.
   */
  private static final int LAYOUT_WIDGETVOTEFORDESIGNCARDVIEW = 142;

  /**
   * Keys are R.layout IDs and values are the local constants above. SparseIntArray(136) reserves
   * room for exactly the 136 pairs put below, so filling it never grows the arrays. Lookups are a
   * binary search over the sorted keys. The table is private, filled once during class
   * initialization and only read afterwards, so every caller sees the complete table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // The table field is declared above this static block, and Java runs static initializers in
    // text order, so the SparseIntArray exists before the first put. SparseIntArray keeps its keys
    // sorted, so each put runs a binary search and inserts at the spot it finds. Keys that arrive
    // in ascending order are appended, and any others shift later entries along. The order of
    // these calls affects only the cost of filling, never the result of a lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.activity_barcode_zxing_capture, LAYOUT_ACTIVITYBARCODEZXINGCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.activity_payment_succeed, LAYOUT_ACTIVITYPAYMENTSUCCEED);
    // If two layout fields ever held the same int, the second put would overwrite the first value,
    // because SparseIntArray.put replaces the value of an existing key. getDataBinder would then
    // route both layouts to the later constant and reject the earlier layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.captcha_layout, LAYOUT_CAPTCHALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.custom_barcode_scanner, LAYOUT_CUSTOMBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.custom_barcode_scanner_overlay, LAYOUT_CUSTOMBARCODESCANNEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_accept_offers, LAYOUT_DIALOGACCEPTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_card_delete, LAYOUT_DIALOGCARDDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_card_info, LAYOUT_DIALOGCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_contact_info, LAYOUT_DIALOGCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_enter_captcha, LAYOUT_DIALOGENTERCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_feedback_photo_action, LAYOUT_DIALOGFEEDBACKPHOTOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_feedback_photo_edit, LAYOUT_DIALOGFEEDBACKPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_money_transfer_errors, LAYOUT_DIALOGMONEYTRANSFERERRORS);
    // dialog_moneytransfer_input_custom_card writes moneytransfer as one word, while
    // dialog_money_transfer_errors above splits it. Each name must be copied exactly as it stands,
    // because the layout field, the tag literal and the binding class name are all spelled from
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_moneytransfer_input_custom_card, LAYOUT_DIALOGMONEYTRANSFERINPUTCUSTOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_new_card_detected, LAYOUT_DIALOGNEWCARDDETECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_nfc_info, LAYOUT_DIALOGNFCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_operations_filter, LAYOUT_DIALOGOPERATIONSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_select_action_for_card, LAYOUT_DIALOGSELECTACTIONFORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_select_action_for_transport_card, LAYOUT_DIALOGSELECTACTIONFORTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_settings, LAYOUT_DIALOGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_settings_phone_number, LAYOUT_DIALOGSETTINGSPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.dialog_trip_info, LAYOUT_DIALOGTRIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_add_transport_card, LAYOUT_FRAGMENTADDTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_add_transport_card_real_page, LAYOUT_FRAGMENTADDTRANSPORTCARDREALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_authorization, LAYOUT_FRAGMENTAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_auto_topup_settings, LAYOUT_FRAGMENTAUTOTOPUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_bank_cards, LAYOUT_FRAGMENTBANKCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_bank_cards_trips_history, LAYOUT_FRAGMENTBANKCARDSTRIPSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_card_service, LAYOUT_FRAGMENTCARDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_confirm_btc_transport_card, LAYOUT_FRAGMENTCONFIRMBTCTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_confirm_not_supported_transport_card, LAYOUT_FRAGMENTCONFIRMNOTSUPPORTEDTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_confirm_pin_transport_card, LAYOUT_FRAGMENTCONFIRMPINTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_confirm_troika_transport_card, LAYOUT_FRAGMENTCONFIRMTROIKATRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_confirm_unknown_transport_card, LAYOUT_FRAGMENTCONFIRMUNKNOWNTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_create_pin, LAYOUT_FRAGMENTCREATEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_deposit_return_settings, LAYOUT_FRAGMENTDEPOSITRETURNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_edit_transport_card, LAYOUT_FRAGMENTEDITTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_email_notification_settings, LAYOUT_FRAGMENTEMAILNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_feature_select_payment_method, LAYOUT_FRAGMENTFEATURESELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_fingerprint_management, LAYOUT_FRAGMENTFINGERPRINTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_fixed_balance, LAYOUT_FRAGMENTFIXEDBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_floating_value_balance, LAYOUT_FRAGMENTFLOATINGVALUEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_idea, LAYOUT_FRAGMENTIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_identification_settings, LAYOUT_FRAGMENTIDENTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_in_app_messages, LAYOUT_FRAGMENTINAPPMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_in_app_topic_list, LAYOUT_FRAGMENTINAPPTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_input_exist_password, LAYOUT_FRAGMENTINPUTEXISTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_input_pin, LAYOUT_FRAGMENTINPUTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_language_settings, LAYOUT_FRAGMENTLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_license_agreement, LAYOUT_FRAGMENTLICENSEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_license_list, LAYOUT_FRAGMENTLICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_log_journal, LAYOUT_FRAGMENTLOGJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_main_screen, LAYOUT_FRAGMENTMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_money_refund_settings, LAYOUT_FRAGMENTMONEYREFUNDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_money_transfer_settings, LAYOUT_FRAGMENTMONEYTRANSFERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_new_password_final_screen, LAYOUT_FRAGMENTNEWPASSWORDFINALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_notification_settings_base, LAYOUT_FRAGMENTNOTIFICATIONSETTINGSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_onboarding_step, LAYOUT_FRAGMENTONBOARDINGSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_onboarding_step_content, LAYOUT_FRAGMENTONBOARDINGSTEPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_operations_history, LAYOUT_FRAGMENTOPERATIONSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_payment_was_success, LAYOUT_FRAGMENTPAYMENTWASSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_pin_code_setting, LAYOUT_FRAGMENTPINCODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_push_notification_settings, LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_qr_ticket_add, LAYOUT_FRAGMENTQRTICKETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_qr_ticket_info, LAYOUT_FRAGMENTQRTICKETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_qr_ticket_list, LAYOUT_FRAGMENTQRTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_qr_ticket_select_payment_method, LAYOUT_FRAGMENTQRTICKETSELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_qr_ticket_show, LAYOUT_FRAGMENTQRTICKETSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_restore_password, LAYOUT_FRAGMENTRESTOREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_result_balance, LAYOUT_FRAGMENTRESULTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_select_payment_sources, LAYOUT_FRAGMENTSELECTPAYMENTSOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_send_current_pin, LAYOUT_FRAGMENTSENDCURRENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_send_transport_card_history, LAYOUT_FRAGMENTSENDTRANSPORTCARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_sms_notification_settings, LAYOUT_FRAGMENTSMSNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_temporarily_block_settings, LAYOUT_FRAGMENTTEMPORARILYBLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_trip_info_updated, LAYOUT_FRAGMENTTRIPINFOUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_trip_info_updated_scroll, LAYOUT_FRAGMENTTRIPINFOUPDATEDSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_trip_info_with_progress_bar, LAYOUT_FRAGMENTTRIPINFOWITHPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_bank_card_add, LAYOUT_ITEMBANKCARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_bank_card_normal, LAYOUT_ITEMBANKCARDNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_card_point, LAYOUT_ITEMCARDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_digitalized_card, LAYOUT_ITEMDIGITALIZEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_in_app_message, LAYOUT_ITEMINAPPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_in_app_topic, LAYOUT_ITEMINAPPTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_log_journal_record, LAYOUT_ITEMLOGJOURNALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_money_transfer_error, LAYOUT_ITEMMONEYTRANSFERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_operation_history, LAYOUT_ITEMOPERATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_paysystem, LAYOUT_ITEMPAYSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_qr_ticket, LAYOUT_ITEMQRTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_spinner_card, LAYOUT_ITEMSPINNERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_spinner_card_sms, LAYOUT_ITEMSPINNERCARDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.item_transport_card, LAYOUT_ITEMTRANSPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.menu_nfc, LAYOUT_MENUNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.partial_offers_list, LAYOUT_PARTIALOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.qustom_dialog_layout, LAYOUT_QUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.select_dialog_singlechoice, LAYOUT_SELECTDIALOGSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.simple_text, LAYOUT_SIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.spinner_file_format, LAYOUT_SPINNERFILEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.spinner_file_format_item, LAYOUT_SPINNERFILEFORMATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.strelka_logo_header, LAYOUT_STRELKALOGOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.toolbar_spinner, LAYOUT_TOOLBARSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.toolbar_spinner_item_actionbar, LAYOUT_TOOLBARSPINNERITEMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.toolbar_spinner_item_dropdown, LAYOUT_TOOLBARSPINNERITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.view_page_in_app_message, LAYOUT_VIEWPAGEINAPPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_balance_info_card_view, LAYOUT_WIDGETBALANCEINFOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_bank_card_default_card_view, LAYOUT_WIDGETBANKCARDDEFAULTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_bank_card_history_confirmed_card_view, LAYOUT_WIDGETBANKCARDHISTORYCONFIRMEDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_bank_card_history_unconfirmed_card_view, LAYOUT_WIDGETBANKCARDHISTORYUNCONFIRMEDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_bank_cards_selector, LAYOUT_WIDGETBANKCARDSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_cards_selector, LAYOUT_WIDGETCARDSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_desktop_balance, LAYOUT_WIDGETDESKTOPBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_desktop_balance_light, LAYOUT_WIDGETDESKTOPBALANCELIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_desktop_balance_ultralight, LAYOUT_WIDGETDESKTOPBALANCEULTRALIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_dialog_caption_value, LAYOUT_WIDGETDIALOGCAPTIONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_empty, LAYOUT_WIDGETEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_key, LAYOUT_WIDGETKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_key_backspace, LAYOUT_WIDGETKEYBACKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_key_forward, LAYOUT_WIDGETKEYFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_operation_history_card_view, LAYOUT_WIDGETOPERATIONHISTORYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_services_card_view, LAYOUT_WIDGETSERVICESCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_virtual_card_setup_app_for_nfc, LAYOUT_WIDGETVIRTUALCARDSETUPAPPFORNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_virtual_card_turn_on_nfc, LAYOUT_WIDGETVIRTUALCARDTURNONNFC);
    // The last put stores 142. Counting puts from activity_barcode_zxing_capture down to this line
    // gives 136, the same as the entries in InnerLayoutIdLookup, which lets the two tables be
    // checked against each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.evranor.strelka.R.layout.widget_vote_for_design_card_view, LAYOUT_WIDGETVOTEFORDESIGNCARDVIEW);
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when the layout is not in the
   * table. Control runs from the table lookup to the tag presence test and then to the case for
   * that layout, which either constructs the binding from component and view or throws. For
   * example, the ID of fragment_pdf yields 72, the tag must then equal layout/fragment_pdf_0, and
   * FragmentPdfBindingImpl is built. A layoutId absent from the table returns null and never
   * touches the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An int that no put above stored, such as -1, reads as 0 in the same way as any other absent
    // key, so arbitrary input cannot reach the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values run from 1 to 142, so this test passes for every stored entry and for nothing
    // else. Skipping this block leads straight to the return null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unmapped layout never touches the
      // view. If view itself is null and the layout is mapped, this call throws
      // NullPointerException before any tag check.
      final Object tag = view.getTag();
      // A null tag ends the call with a plain RuntimeException for every mapped layout, before the
      // switch looks at which layout it is. With an unmapped layout, the same null tag returns
      // null instead, because this point is never reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. A positive value without a case would leave the switch
      // and reach the return null at the end rather than throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODEZXINGCAPTURE: {
          // Every case follows one pattern: the accepted tag is the prefix layout/, then the
          // layout name, then _0. equals is called on the literal rather than on tag, so a tag
          // that is not a String, such as a StringBuilder holding the same text, compares unequal
          // and goes to the throw.
          if ("layout/activity_barcode_zxing_capture_0".equals(tag)) {
            // Construction happens only after the tag matches, so no binding object is built for a
            // view whose tag does not fit the layout ID.
            return new ActivityBarcodeZxingCaptureBindingImpl(component, view);
          }
          // String concatenation calls String.valueOf on the tag, so the message shows the tag's
          // toString. If a view tagged layout/fragment_pdf_0 arrives with the barcode capture
          // layout ID, it is reported here, naming activity_barcode_zxing_capture as the layout
          // whose tag is invalid.
          throw new IllegalArgumentException("The tag for activity_barcode_zxing_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSUCCEED: {
          if ("layout/activity_payment_succeed_0".equals(tag)) {
            return new ActivityPaymentSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTCHALAYOUT: {
          if ("layout/captcha_layout_0".equals(tag)) {
            return new CaptchaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for captcha_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBARCODESCANNER: {
          if ("layout/custom_barcode_scanner_0".equals(tag)) {
            // Unlike the other cases, this binding's constructor takes a View array, so the single
            // view is wrapped in a new one-element array. The array overload below passes its
            // caller's array itself for the same layout.
            return new CustomBarcodeScannerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for custom_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBARCODESCANNEROVERLAY: {
          if ("layout/custom_barcode_scanner_overlay_0".equals(tag)) {
            return new CustomBarcodeScannerOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_barcode_scanner_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCEPTOFFERS: {
          if ("layout/dialog_accept_offers_0".equals(tag)) {
            return new DialogAcceptOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accept_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDDELETE: {
          if ("layout/dialog_card_delete_0".equals(tag)) {
            return new DialogCardDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDINFO: {
          if ("layout/dialog_card_info_0".equals(tag)) {
            return new DialogCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACTINFO: {
          if ("layout/dialog_contact_info_0".equals(tag)) {
            return new DialogContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_info is invalid. Received: " + tag);
        }
        // A view tagged layout/dialog_enter_captcha_1 reaches this case with value 11 but fails
        // the equals test, since only the _0 suffix is accepted. The call then throws
        // IllegalArgumentException naming dialog_enter_captcha.
        case  LAYOUT_DIALOGENTERCAPTCHA: {
          if ("layout/dialog_enter_captcha_0".equals(tag)) {
            return new DialogEnterCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKPHOTOACTION: {
          if ("layout/dialog_feedback_photo_action_0".equals(tag)) {
            return new DialogFeedbackPhotoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_photo_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKPHOTOEDIT: {
          if ("layout/dialog_feedback_photo_edit_0".equals(tag)) {
            return new DialogFeedbackPhotoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEYTRANSFERERRORS: {
          if ("layout/dialog_money_transfer_errors_0".equals(tag)) {
            return new DialogMoneyTransferErrorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money_transfer_errors is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEYTRANSFERINPUTCUSTOMCARD: {
          if ("layout/dialog_moneytransfer_input_custom_card_0".equals(tag)) {
            return new DialogMoneytransferInputCustomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_moneytransfer_input_custom_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCARDDETECTED: {
          if ("layout/dialog_new_card_detected_0".equals(tag)) {
            return new DialogNewCardDetectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_card_detected is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNFCINFO: {
          if ("layout/dialog_nfc_info_0".equals(tag)) {
            return new DialogNfcInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nfc_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONSFILTER: {
          if ("layout/dialog_operations_filter_0".equals(tag)) {
            return new DialogOperationsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operations_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTACTIONFORCARD: {
          if ("layout/dialog_select_action_for_card_0".equals(tag)) {
            return new DialogSelectActionForCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_action_for_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTACTIONFORTRANSPORTCARD: {
          if ("layout/dialog_select_action_for_transport_card_0".equals(tag)) {
            return new DialogSelectActionForTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_action_for_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGS: {
          if ("layout/dialog_settings_0".equals(tag)) {
            return new DialogSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGSPHONENUMBER: {
          if ("layout/dialog_settings_phone_number_0".equals(tag)) {
            return new DialogSettingsPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_settings_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIPINFO: {
          if ("layout/dialog_trip_info_0".equals(tag)) {
            return new DialogTripInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTRANSPORTCARD: {
          if ("layout/fragment_add_transport_card_0".equals(tag)) {
            return new FragmentAddTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTRANSPORTCARDREALPAGE: {
          if ("layout/fragment_add_transport_card_real_page_0".equals(tag)) {
            return new FragmentAddTransportCardRealPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_transport_card_real_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZATION: {
          if ("layout/fragment_authorization_0".equals(tag)) {
            return new FragmentAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOTOPUPSETTINGS: {
          if ("layout/fragment_auto_topup_settings_0".equals(tag)) {
            return new FragmentAutoTopupSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_topup_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKCARDS: {
          if ("layout/fragment_bank_cards_0".equals(tag)) {
            return new FragmentBankCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKCARDSTRIPSHISTORY: {
          if ("layout/fragment_bank_cards_trips_history_0".equals(tag)) {
            return new FragmentBankCardsTripsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_cards_trips_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSERVICE: {
          if ("layout/fragment_card_service_0".equals(tag)) {
            return new FragmentCardServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMBTCTRANSPORTCARD: {
          if ("layout/fragment_confirm_btc_transport_card_0".equals(tag)) {
            return new FragmentConfirmBtcTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_btc_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMNOTSUPPORTEDTRANSPORTCARD: {
          if ("layout/fragment_confirm_not_supported_transport_card_0".equals(tag)) {
            return new FragmentConfirmNotSupportedTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_not_supported_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPINTRANSPORTCARD: {
          if ("layout/fragment_confirm_pin_transport_card_0".equals(tag)) {
            return new FragmentConfirmPinTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_pin_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMTROIKATRANSPORTCARD: {
          if ("layout/fragment_confirm_troika_transport_card_0".equals(tag)) {
            return new FragmentConfirmTroikaTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_troika_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMUNKNOWNTRANSPORTCARD: {
          if ("layout/fragment_confirm_unknown_transport_card_0".equals(tag)) {
            return new FragmentConfirmUnknownTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_unknown_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPIN: {
          if ("layout/fragment_create_pin_0".equals(tag)) {
            return new FragmentCreatePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITRETURNSETTINGS: {
          if ("layout/fragment_deposit_return_settings_0".equals(tag)) {
            return new FragmentDepositReturnSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_return_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTRANSPORTCARD: {
          if ("layout/fragment_edit_transport_card_0".equals(tag)) {
            return new FragmentEditTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_transport_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILNOTIFICATIONSETTINGS: {
          if ("layout/fragment_email_notification_settings_0".equals(tag)) {
            return new FragmentEmailNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_notification_settings is invalid. Received: " + tag);
        }
        // The layout ID, not the tag, chooses the case. If a view inflated from fragment_feedback
        // were passed with the ID of fragment_feature_select_payment_method, this case, value 42,
        // is entered, and the tag layout/fragment_feedback_0 then fails the match and throws.
        case  LAYOUT_FRAGMENTFEATURESELECTPAYMENTMETHOD: {
          if ("layout/fragment_feature_select_payment_method_0".equals(tag)) {
            return new FragmentFeatureSelectPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTMANAGEMENT: {
          if ("layout/fragment_fingerprint_management_0".equals(tag)) {
            return new FragmentFingerprintManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIXEDBALANCE: {
          if ("layout/fragment_fixed_balance_0".equals(tag)) {
            return new FragmentFixedBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fixed_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATINGVALUEBALANCE: {
          if ("layout/fragment_floating_value_balance_0".equals(tag)) {
            return new FragmentFloatingValueBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floating_value_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDEA: {
          if ("layout/fragment_idea_0".equals(tag)) {
            return new FragmentIdeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_idea is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTIFICATIONSETTINGS: {
          if ("layout/fragment_identification_settings_0".equals(tag)) {
            return new FragmentIdentificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPPMESSAGES: {
          if ("layout/fragment_in_app_messages_0".equals(tag)) {
            return new FragmentInAppMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPPTOPICLIST: {
          if ("layout/fragment_in_app_topic_list_0".equals(tag)) {
            return new FragmentInAppTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTEXISTPASSWORD: {
          if ("layout/fragment_input_exist_password_0".equals(tag)) {
            return new FragmentInputExistPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_exist_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTPIN: {
          if ("layout/fragment_input_pin_0".equals(tag)) {
            return new FragmentInputPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESETTINGS: {
          if ("layout/fragment_language_settings_0".equals(tag)) {
            return new FragmentLanguageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSEAGREEMENT: {
          if ("layout/fragment_license_agreement_0".equals(tag)) {
            return new FragmentLicenseAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSELIST: {
          if ("layout/fragment_license_list_0".equals(tag)) {
            return new FragmentLicenseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGJOURNAL: {
          if ("layout/fragment_log_journal_0".equals(tag)) {
            return new FragmentLogJournalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSCREEN: {
          if ("layout/fragment_main_screen_0".equals(tag)) {
            return new FragmentMainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_screen is invalid. Received: " + tag);
        }
        // Tags are compared case-sensitively. Layout/fragment_money_refund_settings_0 with a
        // capital L fails here even though the rest of the text is the same.
        case  LAYOUT_FRAGMENTMONEYREFUNDSETTINGS: {
          if ("layout/fragment_money_refund_settings_0".equals(tag)) {
            return new FragmentMoneyRefundSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_refund_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERSETTINGS: {
          if ("layout/fragment_money_transfer_settings_0".equals(tag)) {
            return new FragmentMoneyTransferSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new FragmentNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new FragmentNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORDFINALSCREEN: {
          if ("layout/fragment_new_password_final_screen_0".equals(tag)) {
            return new FragmentNewPasswordFinalScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password_final_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGSBASE: {
          if ("layout/fragment_notification_settings_base_0".equals(tag)) {
            return new FragmentNotificationSettingsBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEP: {
          if ("layout/fragment_onboarding_step_0".equals(tag)) {
            return new FragmentOnboardingStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTEPCONTENT: {
          if ("layout/fragment_onboarding_step_content_0".equals(tag)) {
            return new FragmentOnboardingStepContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_step_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONSHISTORY: {
          if ("layout/fragment_operations_history_0".equals(tag)) {
            return new FragmentOperationsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operations_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTWASSUCCESS: {
          if ("layout/fragment_payment_was_success_0".equals(tag)) {
            return new FragmentPaymentWasSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_was_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINCODESETTING: {
          if ("layout/fragment_pin_code_setting_0".equals(tag)) {
            return new FragmentPinCodeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_code_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFERENCES: {
          if ("layout/fragment_preferences_0".equals(tag)) {
            return new FragmentPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS: {
          if ("layout/fragment_push_notification_settings_0".equals(tag)) {
            return new FragmentPushNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTICKETADD: {
          if ("layout/fragment_qr_ticket_add_0".equals(tag)) {
            return new FragmentQrTicketAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_ticket_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTICKETINFO: {
          if ("layout/fragment_qr_ticket_info_0".equals(tag)) {
            return new FragmentQrTicketInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_ticket_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTICKETLIST: {
          if ("layout/fragment_qr_ticket_list_0".equals(tag)) {
            return new FragmentQrTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTICKETSELECTPAYMENTMETHOD: {
          if ("layout/fragment_qr_ticket_select_payment_method_0".equals(tag)) {
            return new FragmentQrTicketSelectPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_ticket_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTICKETSHOW: {
          if ("layout/fragment_qr_ticket_show_0".equals(tag)) {
            return new FragmentQrTicketShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_ticket_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTOREPASSWORD: {
          if ("layout/fragment_restore_password_0".equals(tag)) {
            return new FragmentRestorePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTBALANCE: {
          if ("layout/fragment_result_balance_0".equals(tag)) {
            return new FragmentResultBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_balance is invalid. Received: " + tag);
        }
        // A tag with another folder prefix, such as layout-land/fragment_select_payment_sources_0,
        // does not match, because this literal holds only the plain layout/ prefix.
        case  LAYOUT_FRAGMENTSELECTPAYMENTSOURCES: {
          if ("layout/fragment_select_payment_sources_0".equals(tag)) {
            return new FragmentSelectPaymentSourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_sources is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDCURRENTPIN: {
          if ("layout/fragment_send_current_pin_0".equals(tag)) {
            return new FragmentSendCurrentPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_current_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDTRANSPORTCARDHISTORY: {
          if ("layout/fragment_send_transport_card_history_0".equals(tag)) {
            return new FragmentSendTransportCardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_transport_card_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSNOTIFICATIONSETTINGS: {
          if ("layout/fragment_sms_notification_settings_0".equals(tag)) {
            return new FragmentSmsNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARILYBLOCKSETTINGS: {
          if ("layout/fragment_temporarily_block_settings_0".equals(tag)) {
            return new FragmentTemporarilyBlockSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporarily_block_settings is invalid. Received: " + tag);
        }
        // The three neighbouring trip info layouts, values 91, 92 and 93, have tags that share a
        // prefix. equals compares the whole string, so layout/fragment_trip_info_updated_scroll_0
        // never satisfies this case for fragment_trip_info_updated.
        case  LAYOUT_FRAGMENTTRIPINFOUPDATED: {
          if ("layout/fragment_trip_info_updated_0".equals(tag)) {
            return new FragmentTripInfoUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_info_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPINFOUPDATEDSCROLL: {
          if ("layout/fragment_trip_info_updated_scroll_0".equals(tag)) {
            return new FragmentTripInfoUpdatedScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_info_updated_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPINFOWITHPROGRESSBAR: {
          if ("layout/fragment_trip_info_with_progress_bar_0".equals(tag)) {
            return new FragmentTripInfoWithProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_info_with_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        // Value 96 is the first item layout. Item, widget and fragment cases all use the same tag
        // test, and nothing in this method treats one kind of layout differently beyond the name
        // written in the literal.
        case  LAYOUT_ITEMBANKCARDADD: {
          if ("layout/item_bank_card_add_0".equals(tag)) {
            return new ItemBankCardAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_card_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKCARDNORMAL: {
          if ("layout/item_bank_card_normal_0".equals(tag)) {
            return new ItemBankCardNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_card_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPOINT: {
          if ("layout/item_card_point_0".equals(tag)) {
            return new ItemCardPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALIZEDCARD: {
          if ("layout/item_digitalized_card_0".equals(tag)) {
            return new ItemDigitalizedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digitalized_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINAPPMESSAGE: {
          if ("layout/item_in_app_message_0".equals(tag)) {
            return new ItemInAppMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_app_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINAPPTOPIC: {
          if ("layout/item_in_app_topic_0".equals(tag)) {
            return new ItemInAppTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_app_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGJOURNALRECORD: {
          if ("layout/item_log_journal_record_0".equals(tag)) {
            return new ItemLogJournalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_journal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERERROR: {
          if ("layout/item_money_transfer_error_0".equals(tag)) {
            return new ItemMoneyTransferErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONHISTORY: {
          if ("layout/item_operation_history_0".equals(tag)) {
            return new ItemOperationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYSYSTEM: {
          if ("layout/item_paysystem_0".equals(tag)) {
            return new ItemPaysystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paysystem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQRTICKET: {
          if ("layout/item_qr_ticket_0".equals(tag)) {
            return new ItemQrTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERCARD: {
          if ("layout/item_spinner_card_0".equals(tag)) {
            return new ItemSpinnerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNERCARDSMS: {
          if ("layout/item_spinner_card_sms_0".equals(tag)) {
            return new ItemSpinnerCardSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_card_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSPORTCARD: {
          if ("layout/item_transport_card_0".equals(tag)) {
            return new ItemTransportCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transport_card is invalid. Received: " + tag);
        }
        // The shortest tag in the switch, layout/main_0, follows the same prefix, name and suffix
        // rule as all the longer ones.
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUNFC: {
          if ("layout/menu_nfc_0".equals(tag)) {
            return new MenuNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALOFFERSLIST: {
          if ("layout/partial_offers_list_0".equals(tag)) {
            return new PartialOffersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_offers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOG: {
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        // The spelling qustom is kept the same in the constant, the layout field, this tag literal
        // and QustomDialogLayoutBindingImpl. A tag spelled with a c instead would miss this case
        // and also the key in InnerLayoutIdLookup.
        case  LAYOUT_QUSTOMDIALOGLAYOUT: {
          if ("layout/qustom_dialog_layout_0".equals(tag)) {
            return new QustomDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qustom_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTDIALOGSINGLECHOICE: {
          if ("layout/select_dialog_singlechoice_0".equals(tag)) {
            return new SelectDialogSinglechoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_dialog_singlechoice is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLETEXT: {
          if ("layout/simple_text_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERFILEFORMAT: {
          if ("layout/spinner_file_format_0".equals(tag)) {
            return new SpinnerFileFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_file_format is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERFILEFORMATITEM: {
          if ("layout/spinner_file_format_item_0".equals(tag)) {
            return new SpinnerFileFormatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_file_format_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRELKALOGOHEADER: {
          if ("layout/strelka_logo_header_0".equals(tag)) {
            return new StrelkaLogoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strelka_logo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSPINNER: {
          if ("layout/toolbar_spinner_0".equals(tag)) {
            return new ToolbarSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSPINNERITEMACTIONBAR: {
          if ("layout/toolbar_spinner_item_actionbar_0".equals(tag)) {
            return new ToolbarSpinnerItemActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_spinner_item_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSPINNERITEMDROPDOWN: {
          if ("layout/toolbar_spinner_item_dropdown_0".equals(tag)) {
            return new ToolbarSpinnerItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_spinner_item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGEINAPPMESSAGE: {
          if ("layout/view_page_in_app_message_0".equals(tag)) {
            return new ViewPageInAppMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_page_in_app_message is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBALANCEINFOCARDVIEW: {
          if ("layout/widget_balance_info_card_view_0".equals(tag)) {
            return new WidgetBalanceInfoCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_balance_info_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBANKCARDDEFAULTCARDVIEW: {
          if ("layout/widget_bank_card_default_card_view_0".equals(tag)) {
            return new WidgetBankCardDefaultCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bank_card_default_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBANKCARDHISTORYCONFIRMEDCARDVIEW: {
          if ("layout/widget_bank_card_history_confirmed_card_view_0".equals(tag)) {
            return new WidgetBankCardHistoryConfirmedCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bank_card_history_confirmed_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBANKCARDHISTORYUNCONFIRMEDCARDVIEW: {
          if ("layout/widget_bank_card_history_unconfirmed_card_view_0".equals(tag)) {
            return new WidgetBankCardHistoryUnconfirmedCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bank_card_history_unconfirmed_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBANKCARDSSELECTOR: {
          if ("layout/widget_bank_cards_selector_0".equals(tag)) {
            return new WidgetBankCardsSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bank_cards_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCARDSSELECTOR: {
          if ("layout/widget_cards_selector_0".equals(tag)) {
            return new WidgetCardsSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_cards_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDESKTOPBALANCE: {
          if ("layout/widget_desktop_balance_0".equals(tag)) {
            return new WidgetDesktopBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_desktop_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDESKTOPBALANCELIGHT: {
          if ("layout/widget_desktop_balance_light_0".equals(tag)) {
            return new WidgetDesktopBalanceLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_desktop_balance_light is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDESKTOPBALANCEULTRALIGHT: {
          if ("layout/widget_desktop_balance_ultralight_0".equals(tag)) {
            return new WidgetDesktopBalanceUltralightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_desktop_balance_ultralight is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGCAPTIONVALUE: {
          if ("layout/widget_dialog_caption_value_0".equals(tag)) {
            return new WidgetDialogCaptionValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_caption_value is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEMPTY: {
          if ("layout/widget_empty_0".equals(tag)) {
            return new WidgetEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETKEY: {
          if ("layout/widget_key_0".equals(tag)) {
            return new WidgetKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_key is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETKEYBACKSPACE: {
          if ("layout/widget_key_backspace_0".equals(tag)) {
            return new WidgetKeyBackspaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_key_backspace is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETKEYFORWARD: {
          if ("layout/widget_key_forward_0".equals(tag)) {
            return new WidgetKeyForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_key_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETOPERATIONHISTORYCARDVIEW: {
          if ("layout/widget_operation_history_card_view_0".equals(tag)) {
            return new WidgetOperationHistoryCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_operation_history_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSERVICESCARDVIEW: {
          if ("layout/widget_services_card_view_0".equals(tag)) {
            return new WidgetServicesCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_services_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETVIRTUALCARDSETUPAPPFORNFC: {
          if ("layout/widget_virtual_card_setup_app_for_nfc_0".equals(tag)) {
            return new WidgetVirtualCardSetupAppForNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_virtual_card_setup_app_for_nfc is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETVIRTUALCARDTURNONNFC: {
          if ("layout/widget_virtual_card_turn_on_nfc_0".equals(tag)) {
            return new WidgetVirtualCardTurnOnNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_virtual_card_turn_on_nfc is invalid. Received: " + tag);
        }
        // Last case, value 142. Every case, this one included, ends in either return or throw, so
        // no case falls through into the next, and once a case is entered the method never reaches
        // the return null below.
        case  LAYOUT_WIDGETVOTEFORDESIGNCARDVIEW: {
          if ("layout/widget_vote_for_design_card_view_0".equals(tag)) {
            return new WidgetVoteForDesignCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_vote_for_design_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout ID is not in the table, or when a positive value had no case. Null
    // rather than an exception signals that this mapper does not handle the layout.
    return null;
  }

  /**
   * Binds from an array of views instead of a single view. Among the mapped layouts, only
   * custom_barcode_scanner, value 4, produces a binding here, and every other mapped layout with a
   * non-null first tag returns null. For example, fragment_pdf with two views looks up 72, reads
   * the tag of views[0], finds no case 72 and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    // Single elements may still be null, and a null views[0] throws NullPointerException at
    // getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both overloads agree on which layout IDs
    // are known and which local value each one gets.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] onward are never checked by this
      // method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a null tag throws for every mapped layout. That includes
      // the 135 mapped layouts with no case in this switch, which would otherwise have returned
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // One case only. A mapped layout other than value 4 leaves the switch and reaches return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMBARCODESCANNER: {
          if ("layout/custom_barcode_scanner_0".equals(tag)) {
            // The caller's array reference is passed on directly. This method makes no copy of its
            // own before handing it to the constructor.
            return new CustomBarcodeScannerBindingImpl(component, views);
          }
          // With the scanner's layout ID, a first-view tag of
          // layout/custom_barcode_scanner_overlay_0 fails the equals test, even though it begins
          // with the expected text, and lands here.
          throw new IllegalArgumentException("The tag for custom_barcode_scanner is invalid. Received: " + tag);
        }
      }
    }
    // Null covers both unknown layout IDs and known ones that have no case in this overload.
    return null;
  }

  /**
   * Turns a tag string back into a layout ID, the reverse of the tag check in getDataBinder. An
   * unknown or null tag gives 0. For example, layout/main_0 gives the main layout's ID, while
   * layout/main without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before the map is touched, so a null tag does not trigger the initialization of
    // InnerLayoutIdLookup and returns 0 without a HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer,
    // which stores all 136 entries before this get runs. The JVM runs the initializer once, and
    // other threads that reach it in the meantime wait for it to finish.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a null would throw
    // NullPointerException, so an unknown tag maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId, or null. InnerBrLookup holds one entry, so 0 gives _all,
   * and any other value, say 7, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers the static initializer of InnerBrLookup, which stores its one entry
    // before this get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null result is passed back unchanged, and no default name is substituted for an unknown
    // localId.
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. Each call builds a new ArrayList and a
   * new base adapters mapper, so a caller receives a list it can modify without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this class. An import of it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the map from tag to layout ID. As a separate nested class, it runs its static block
   * on the first use of sKeys in getLayoutId, not when DataBinderMapperImpl is initialized, so a
   * program that never looks up a layout by tag never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(136) rounds the table up to 256 buckets. At the 0.75 load factor it resizes only
     * after 192 entries, so these 136 fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(136);

    static {
      // Keys are the same tag strings that the switch cases in getDataBinder compare against, and
      // values read the same layout fields that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. So a tag
      // that getLayoutId resolves, passed back into getDataBinder with a view carrying that tag,
      // reaches the matching case and returns a binding.
      sKeys.put("layout/activity_barcode_zxing_capture_0", ru.evranor.strelka.R.layout.activity_barcode_zxing_capture);
      sKeys.put("layout/activity_payment_succeed_0", ru.evranor.strelka.R.layout.activity_payment_succeed);
      sKeys.put("layout/captcha_layout_0", ru.evranor.strelka.R.layout.captcha_layout);
      // custom_barcode_scanner has one tag entry here like every other layout, even though both
      // getDataBinder overloads can bind it. The array overload checks the tag of views[0] against
      // this same string.
      sKeys.put("layout/custom_barcode_scanner_0", ru.evranor.strelka.R.layout.custom_barcode_scanner);
      sKeys.put("layout/custom_barcode_scanner_overlay_0", ru.evranor.strelka.R.layout.custom_barcode_scanner_overlay);
      sKeys.put("layout/dialog_accept_offers_0", ru.evranor.strelka.R.layout.dialog_accept_offers);
      sKeys.put("layout/dialog_card_delete_0", ru.evranor.strelka.R.layout.dialog_card_delete);
      sKeys.put("layout/dialog_card_info_0", ru.evranor.strelka.R.layout.dialog_card_info);
      sKeys.put("layout/dialog_contact_info_0", ru.evranor.strelka.R.layout.dialog_contact_info);
      sKeys.put("layout/dialog_enter_captcha_0", ru.evranor.strelka.R.layout.dialog_enter_captcha);
      sKeys.put("layout/dialog_feedback_photo_action_0", ru.evranor.strelka.R.layout.dialog_feedback_photo_action);
      sKeys.put("layout/dialog_feedback_photo_edit_0", ru.evranor.strelka.R.layout.dialog_feedback_photo_edit);
      sKeys.put("layout/dialog_money_transfer_errors_0", ru.evranor.strelka.R.layout.dialog_money_transfer_errors);
      sKeys.put("layout/dialog_moneytransfer_input_custom_card_0", ru.evranor.strelka.R.layout.dialog_moneytransfer_input_custom_card);
      sKeys.put("layout/dialog_new_card_detected_0", ru.evranor.strelka.R.layout.dialog_new_card_detected);
      sKeys.put("layout/dialog_nfc_info_0", ru.evranor.strelka.R.layout.dialog_nfc_info);
      sKeys.put("layout/dialog_operations_filter_0", ru.evranor.strelka.R.layout.dialog_operations_filter);
      sKeys.put("layout/dialog_select_action_for_card_0", ru.evranor.strelka.R.layout.dialog_select_action_for_card);
      sKeys.put("layout/dialog_select_action_for_transport_card_0", ru.evranor.strelka.R.layout.dialog_select_action_for_transport_card);
      sKeys.put("layout/dialog_settings_0", ru.evranor.strelka.R.layout.dialog_settings);
      sKeys.put("layout/dialog_settings_phone_number_0", ru.evranor.strelka.R.layout.dialog_settings_phone_number);
      sKeys.put("layout/dialog_trip_info_0", ru.evranor.strelka.R.layout.dialog_trip_info);
      sKeys.put("layout/fragment_about_0", ru.evranor.strelka.R.layout.fragment_about);
      sKeys.put("layout/fragment_add_transport_card_0", ru.evranor.strelka.R.layout.fragment_add_transport_card);
      sKeys.put("layout/fragment_add_transport_card_real_page_0", ru.evranor.strelka.R.layout.fragment_add_transport_card_real_page);
      sKeys.put("layout/fragment_authorization_0", ru.evranor.strelka.R.layout.fragment_authorization);
      sKeys.put("layout/fragment_auto_topup_settings_0", ru.evranor.strelka.R.layout.fragment_auto_topup_settings);
      sKeys.put("layout/fragment_bank_cards_0", ru.evranor.strelka.R.layout.fragment_bank_cards);
      sKeys.put("layout/fragment_bank_cards_trips_history_0", ru.evranor.strelka.R.layout.fragment_bank_cards_trips_history);
      sKeys.put("layout/fragment_card_service_0", ru.evranor.strelka.R.layout.fragment_card_service);
      sKeys.put("layout/fragment_confirm_btc_transport_card_0", ru.evranor.strelka.R.layout.fragment_confirm_btc_transport_card);
      sKeys.put("layout/fragment_confirm_not_supported_transport_card_0", ru.evranor.strelka.R.layout.fragment_confirm_not_supported_transport_card);
      sKeys.put("layout/fragment_confirm_pin_transport_card_0", ru.evranor.strelka.R.layout.fragment_confirm_pin_transport_card);
      sKeys.put("layout/fragment_confirm_troika_transport_card_0", ru.evranor.strelka.R.layout.fragment_confirm_troika_transport_card);
      sKeys.put("layout/fragment_confirm_unknown_transport_card_0", ru.evranor.strelka.R.layout.fragment_confirm_unknown_transport_card);
      sKeys.put("layout/fragment_create_pin_0", ru.evranor.strelka.R.layout.fragment_create_pin);
      sKeys.put("layout/fragment_deposit_return_settings_0", ru.evranor.strelka.R.layout.fragment_deposit_return_settings);
      sKeys.put("layout/fragment_edit_transport_card_0", ru.evranor.strelka.R.layout.fragment_edit_transport_card);
      sKeys.put("layout/fragment_email_notification_settings_0", ru.evranor.strelka.R.layout.fragment_email_notification_settings);
      sKeys.put("layout/fragment_feature_select_payment_method_0", ru.evranor.strelka.R.layout.fragment_feature_select_payment_method);
      sKeys.put("layout/fragment_feedback_0", ru.evranor.strelka.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_fingerprint_management_0", ru.evranor.strelka.R.layout.fragment_fingerprint_management);
      sKeys.put("layout/fragment_fixed_balance_0", ru.evranor.strelka.R.layout.fragment_fixed_balance);
      sKeys.put("layout/fragment_floating_value_balance_0", ru.evranor.strelka.R.layout.fragment_floating_value_balance);
      sKeys.put("layout/fragment_idea_0", ru.evranor.strelka.R.layout.fragment_idea);
      sKeys.put("layout/fragment_identification_settings_0", ru.evranor.strelka.R.layout.fragment_identification_settings);
      sKeys.put("layout/fragment_in_app_messages_0", ru.evranor.strelka.R.layout.fragment_in_app_messages);
      sKeys.put("layout/fragment_in_app_topic_list_0", ru.evranor.strelka.R.layout.fragment_in_app_topic_list);
      sKeys.put("layout/fragment_input_exist_password_0", ru.evranor.strelka.R.layout.fragment_input_exist_password);
      sKeys.put("layout/fragment_input_pin_0", ru.evranor.strelka.R.layout.fragment_input_pin);
      sKeys.put("layout/fragment_language_settings_0", ru.evranor.strelka.R.layout.fragment_language_settings);
      sKeys.put("layout/fragment_license_agreement_0", ru.evranor.strelka.R.layout.fragment_license_agreement);
      sKeys.put("layout/fragment_license_list_0", ru.evranor.strelka.R.layout.fragment_license_list);
      sKeys.put("layout/fragment_log_journal_0", ru.evranor.strelka.R.layout.fragment_log_journal);
      sKeys.put("layout/fragment_login_0", ru.evranor.strelka.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_screen_0", ru.evranor.strelka.R.layout.fragment_main_screen);
      sKeys.put("layout/fragment_money_refund_settings_0", ru.evranor.strelka.R.layout.fragment_money_refund_settings);
      sKeys.put("layout/fragment_money_transfer_settings_0", ru.evranor.strelka.R.layout.fragment_money_transfer_settings);
      sKeys.put("layout/fragment_navigation_drawer_0", ru.evranor.strelka.R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_new_password_0", ru.evranor.strelka.R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_password_final_screen_0", ru.evranor.strelka.R.layout.fragment_new_password_final_screen);
      sKeys.put("layout/fragment_notification_settings_base_0", ru.evranor.strelka.R.layout.fragment_notification_settings_base);
      sKeys.put("layout/fragment_onboarding_0", ru.evranor.strelka.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_onboarding_step_0", ru.evranor.strelka.R.layout.fragment_onboarding_step);
      sKeys.put("layout/fragment_onboarding_step_content_0", ru.evranor.strelka.R.layout.fragment_onboarding_step_content);
      sKeys.put("layout/fragment_operations_history_0", ru.evranor.strelka.R.layout.fragment_operations_history);
      sKeys.put("layout/fragment_payment_0", ru.evranor.strelka.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_was_success_0", ru.evranor.strelka.R.layout.fragment_payment_was_success);
      sKeys.put("layout/fragment_pdf_0", ru.evranor.strelka.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_pin_code_setting_0", ru.evranor.strelka.R.layout.fragment_pin_code_setting);
      sKeys.put("layout/fragment_preferences_0", ru.evranor.strelka.R.layout.fragment_preferences);
      sKeys.put("layout/fragment_profile_0", ru.evranor.strelka.R.layout.fragment_profile);
      sKeys.put("layout/fragment_push_notification_settings_0", ru.evranor.strelka.R.layout.fragment_push_notification_settings);
      sKeys.put("layout/fragment_qr_ticket_add_0", ru.evranor.strelka.R.layout.fragment_qr_ticket_add);
      sKeys.put("layout/fragment_qr_ticket_info_0", ru.evranor.strelka.R.layout.fragment_qr_ticket_info);
      sKeys.put("layout/fragment_qr_ticket_list_0", ru.evranor.strelka.R.layout.fragment_qr_ticket_list);
      sKeys.put("layout/fragment_qr_ticket_select_payment_method_0", ru.evranor.strelka.R.layout.fragment_qr_ticket_select_payment_method);
      sKeys.put("layout/fragment_qr_ticket_show_0", ru.evranor.strelka.R.layout.fragment_qr_ticket_show);
      sKeys.put("layout/fragment_restore_password_0", ru.evranor.strelka.R.layout.fragment_restore_password);
      sKeys.put("layout/fragment_result_balance_0", ru.evranor.strelka.R.layout.fragment_result_balance);
      sKeys.put("layout/fragment_select_payment_sources_0", ru.evranor.strelka.R.layout.fragment_select_payment_sources);
      sKeys.put("layout/fragment_send_current_pin_0", ru.evranor.strelka.R.layout.fragment_send_current_pin);
      sKeys.put("layout/fragment_send_transport_card_history_0", ru.evranor.strelka.R.layout.fragment_send_transport_card_history);
      sKeys.put("layout/fragment_sms_notification_settings_0", ru.evranor.strelka.R.layout.fragment_sms_notification_settings);
      sKeys.put("layout/fragment_temporarily_block_settings_0", ru.evranor.strelka.R.layout.fragment_temporarily_block_settings);
      sKeys.put("layout/fragment_trip_info_updated_0", ru.evranor.strelka.R.layout.fragment_trip_info_updated);
      sKeys.put("layout/fragment_trip_info_updated_scroll_0", ru.evranor.strelka.R.layout.fragment_trip_info_updated_scroll);
      sKeys.put("layout/fragment_trip_info_with_progress_bar_0", ru.evranor.strelka.R.layout.fragment_trip_info_with_progress_bar);
      sKeys.put("layout/fragment_verification_code_0", ru.evranor.strelka.R.layout.fragment_verification_code);
      sKeys.put("layout/item_bank_card_add_0", ru.evranor.strelka.R.layout.item_bank_card_add);
      sKeys.put("layout/item_bank_card_normal_0", ru.evranor.strelka.R.layout.item_bank_card_normal);
      sKeys.put("layout/item_card_point_0", ru.evranor.strelka.R.layout.item_card_point);
      sKeys.put("layout/item_digitalized_card_0", ru.evranor.strelka.R.layout.item_digitalized_card);
      sKeys.put("layout/item_in_app_message_0", ru.evranor.strelka.R.layout.item_in_app_message);
      sKeys.put("layout/item_in_app_topic_0", ru.evranor.strelka.R.layout.item_in_app_topic);
      sKeys.put("layout/item_log_journal_record_0", ru.evranor.strelka.R.layout.item_log_journal_record);
      sKeys.put("layout/item_money_transfer_error_0", ru.evranor.strelka.R.layout.item_money_transfer_error);
      sKeys.put("layout/item_operation_history_0", ru.evranor.strelka.R.layout.item_operation_history);
      sKeys.put("layout/item_paysystem_0", ru.evranor.strelka.R.layout.item_paysystem);
      sKeys.put("layout/item_qr_ticket_0", ru.evranor.strelka.R.layout.item_qr_ticket);
      sKeys.put("layout/item_spinner_card_0", ru.evranor.strelka.R.layout.item_spinner_card);
      sKeys.put("layout/item_spinner_card_sms_0", ru.evranor.strelka.R.layout.item_spinner_card_sms);
      sKeys.put("layout/item_transport_card_0", ru.evranor.strelka.R.layout.item_transport_card);
      // The lookup is an exact String match. main_0 without the layout/ prefix finds nothing, and
      // getLayoutId turns that into 0.
      sKeys.put("layout/main_0", ru.evranor.strelka.R.layout.main);
      sKeys.put("layout/menu_nfc_0", ru.evranor.strelka.R.layout.menu_nfc);
      sKeys.put("layout/partial_offers_list_0", ru.evranor.strelka.R.layout.partial_offers_list);
      sKeys.put("layout/progress_dialog_0", ru.evranor.strelka.R.layout.progress_dialog);
      sKeys.put("layout/qustom_dialog_layout_0", ru.evranor.strelka.R.layout.qustom_dialog_layout);
      sKeys.put("layout/select_dialog_singlechoice_0", ru.evranor.strelka.R.layout.select_dialog_singlechoice);
      sKeys.put("layout/simple_text_0", ru.evranor.strelka.R.layout.simple_text);
      sKeys.put("layout/spinner_file_format_0", ru.evranor.strelka.R.layout.spinner_file_format);
      sKeys.put("layout/spinner_file_format_item_0", ru.evranor.strelka.R.layout.spinner_file_format_item);
      sKeys.put("layout/strelka_logo_header_0", ru.evranor.strelka.R.layout.strelka_logo_header);
      sKeys.put("layout/toolbar_spinner_0", ru.evranor.strelka.R.layout.toolbar_spinner);
      sKeys.put("layout/toolbar_spinner_item_actionbar_0", ru.evranor.strelka.R.layout.toolbar_spinner_item_actionbar);
      sKeys.put("layout/toolbar_spinner_item_dropdown_0", ru.evranor.strelka.R.layout.toolbar_spinner_item_dropdown);
      sKeys.put("layout/view_page_in_app_message_0", ru.evranor.strelka.R.layout.view_page_in_app_message);
      sKeys.put("layout/widget_balance_info_card_view_0", ru.evranor.strelka.R.layout.widget_balance_info_card_view);
      sKeys.put("layout/widget_bank_card_default_card_view_0", ru.evranor.strelka.R.layout.widget_bank_card_default_card_view);
      sKeys.put("layout/widget_bank_card_history_confirmed_card_view_0", ru.evranor.strelka.R.layout.widget_bank_card_history_confirmed_card_view);
      sKeys.put("layout/widget_bank_card_history_unconfirmed_card_view_0", ru.evranor.strelka.R.layout.widget_bank_card_history_unconfirmed_card_view);
      sKeys.put("layout/widget_bank_cards_selector_0", ru.evranor.strelka.R.layout.widget_bank_cards_selector);
      sKeys.put("layout/widget_cards_selector_0", ru.evranor.strelka.R.layout.widget_cards_selector);
      sKeys.put("layout/widget_desktop_balance_0", ru.evranor.strelka.R.layout.widget_desktop_balance);
      sKeys.put("layout/widget_desktop_balance_light_0", ru.evranor.strelka.R.layout.widget_desktop_balance_light);
      sKeys.put("layout/widget_desktop_balance_ultralight_0", ru.evranor.strelka.R.layout.widget_desktop_balance_ultralight);
      sKeys.put("layout/widget_dialog_caption_value_0", ru.evranor.strelka.R.layout.widget_dialog_caption_value);
      sKeys.put("layout/widget_empty_0", ru.evranor.strelka.R.layout.widget_empty);
      sKeys.put("layout/widget_key_0", ru.evranor.strelka.R.layout.widget_key);
      sKeys.put("layout/widget_key_backspace_0", ru.evranor.strelka.R.layout.widget_key_backspace);
      sKeys.put("layout/widget_key_forward_0", ru.evranor.strelka.R.layout.widget_key_forward);
      sKeys.put("layout/widget_operation_history_card_view_0", ru.evranor.strelka.R.layout.widget_operation_history_card_view);
      sKeys.put("layout/widget_services_card_view_0", ru.evranor.strelka.R.layout.widget_services_card_view);
      sKeys.put("layout/widget_virtual_card_setup_app_for_nfc_0", ru.evranor.strelka.R.layout.widget_virtual_card_setup_app_for_nfc);
      sKeys.put("layout/widget_virtual_card_turn_on_nfc_0", ru.evranor.strelka.R.layout.widget_virtual_card_turn_on_nfc);
      // Last of the 136 puts, which gives the same count as INTERNAL_LAYOUT_ID_LOOKUP. A duplicate
      // key here would replace the earlier value, since HashMap.put keeps one value per key, and
      // the map would end with 135 entries.
      sKeys.put("layout/widget_vote_for_design_card_view_0", ru.evranor.strelka.R.layout.widget_vote_for_design_card_view);
    }
  }

  /**
   * Holder for the table that convertBrIdToString reads. Like InnerLayoutIdLookup, it is
   * initialized on its first use and not together with the enclosing class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single put below. SparseArray keeps its keys in a sorted int array, so
     * get takes the int key without boxing it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry. Adding a name means another put here and a larger capacity on the line
      // above, and without such a put convertBrIdToString returns null for that localId.
      sKeys.put(0, "_all");
    }
  }
}
