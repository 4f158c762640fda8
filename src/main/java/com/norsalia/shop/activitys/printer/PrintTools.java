/*
 * Builds order receipts as ESC/POS byte streams and sends them either to a network printer over a
 * TCP socket or through a BluetoothService, then reports the result to a Handler as PRINT_SUCCESS
 * or PRINT_FAIL with the order id as the message object. Both print methods emit the same outline:
 * a centred, enlarged header with the check code and customer name, a body chosen by type (1
 * kitchen layout, 2 customer layout), a footer with the service phone, and, when
 * ContactUtils.CUSTID is empty, a QR code of the order id. Formatting works by writing
 * byteCommands entries between GBK-encoded text, so each field's look depends on the commands
 * written before it and stays in force until another command changes it. draw2PxPoint turns the QR
 * bitmap into raster image bytes, with px2Byte and RGB2Gray reducing each pixel to one dot bit.
 * The network path runs on its own thread and opens one socket per copy; the Bluetooth path runs
 * on the caller's thread and needs a service that is already connected.
 */
package com.norsalia.shop.activitys.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.PrintDataResult;
import com.norsalia.shop.tools.ToastUtils;
import com.norsalia.shop.tools.ZXingUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PrintTools {

    /**
     * Result of the last connectivity check made by netPrint; only netPrint reads it, right after
     * setting it.
     */
    private boolean isNetWork;

    /**
     * Socket for the copy netPrint's worker thread is sending; a new one is made for every copy
     * and closed when that copy ends, and all netPrint calls on the same instance share this one
     * field.
     */
    private Socket client;

    /**
     * ESC/POS commands by the index the receipts use: 0 initialise, 3 bold off, 6 normal size,
     * 7 double width and height, 14 align left, 15 align centre, 16 bold on, 20 line feed,
     * 25 double height. The other indices are unused.
     */
    public static final byte[][] byteCommands = {
            {0x1b, 0x40}, {}, {}, {0x1b, 0x45, 0x00}, {}, {}, {0x1d, 0x21, 0x00}, {0x1d, 0x21, 0x11},
            {}, {}, {}, {}, {}, {}, {0x1b, 0x61, 0x00}, {0x1b, 0x61, 0x01}, {0x1b, 0x45, 0x01},
            {}, {}, {}, {0x0a}, {}, {}, {}, {}, {0x1d, 0x21, 0x01}};

    /**
     * 网络打印
     * @param context
     * @param printDataBean
     * @param ipAddress
     * @param ipPort
     * @param printTimes
     * @param handler
     * @param type 类型，1：厨房小票；2：客服小票
     */
    public void netPrint(final Context context, final PrintDataResult.PrintDataBean printDataBean,
                         final String ipAddress, final String ipPort, final int printTimes, final Handler handler, final int type){
        // The connectivity check runs on the calling thread, before any worker exists; when it
        // fails the method only shows a toast and the handler gets no message at all.
        isNetWork = IsNetWork(context);
        if(isNetWork){
            // Socket work happens on a new thread because Android does not allow network I/O on
            // the main thread; the caller learns the outcome only through the handler message sent
            // at the end.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        // An empty or null address fails at once with PRINT_FAIL and no connection
                        // attempt.
                        if(!TextUtils.isEmpty(ipAddress)) {
                            // Each copy uses its own connection and is closed before the next
                            // opens. With printTimes of zero or less the loop never runs, nothing
                            // is printed, and PRINT_SUCCESS is still sent.
                            for (int i = 0; i < printTimes; i++) {
                                client = new Socket();
                                // ipPort must hold a decimal integer in the valid port range,
                                // since it is parsed here on every copy.
                                InetSocketAddress socketAddress = new InetSocketAddress(ipAddress, Integer.parseInt(ipPort));
                                // Connect waits at most 3000 ms; a timeout or refusal throws an
                                // IOException, which ends all remaining copies and lands in the
                                // PRINT_FAIL branch, while copies already sent stay printed.
                                client.connect(socketAddress, 3000);
                                DataOutputStream outputStream = new DataOutputStream(client.getOutputStream());
                                // Header: reset the printer, feed a line, centre, then enlarge.
                                // Every receipt of either type starts this way.
                                outputStream.write(byteCommands[0]);
                                outputStream.write(byteCommands[20]);
                                outputStream.write(byteCommands[15]);
                                outputStream.write(byteCommands[7]);
                                // Commands 7 and 25 both set the character size, so the later one,
                                // double height, is the size in effect for the check code and
                                // name.
                                outputStream.write(byteCommands[25]);
                                // The check code gets a leading '#' only when present; otherwise
                                // nothing is printed before the customer name.
                                String checkcode = "";
                                if (!TextUtils.isEmpty(printDataBean.getCheckCode())){
                                    checkcode = "#" + printDataBean.getCheckCode();
                                }
                                // All text is encoded as GBK, so the printer has to decode GBK for
                                // the Chinese text to come out right.
                                outputStream.write(checkcode.getBytes("GBK"));
                                // Customer name follows the check code with no separator, e.g.
                                // "#7" and "X" print as "#7X". getCustName() must not return null,
                                // as getBytes is called on it directly.
                                outputStream.write(printDataBean.getCustName().getBytes("GBK"));
                                outputStream.write(byteCommands[20]);
                                // Left alignment is set before the body, so the kitchen dispatch
                                // label below prints at the left, still at double height.
                                outputStream.write(byteCommands[14]);
                                // Type 1 is the kitchen layout, type 2 the customer layout; any
                                // other type gets only the header and the footer.
                                if (type == 1) {
                                    String dispatchMode = "";
                                    String isReservation = printDataBean.getIsReservation();
                                    String refundStatus = printDataBean.getRefundStatus();
                                    // The dispatch label is chosen by dispatch mode, then
                                    // reservation flag, then refund status: a reservation shows a
                                    // refund-pending or reservation label, a non-reservation shows
                                    // the refund-pending label only when refund status is "1".
                                    if ("1".equals(printDataBean.getDispatchMode())) {
                                        if ("1".equals(isReservation)) {
                                            // For dispatch mode "1" the label stays empty in every
                                            // branch.
                                            dispatchMode = "1".equals(refundStatus) ? "" : "";
                                        } else {
                                            if ("1".equals(refundStatus)) {
                                                dispatchMode = "";
                                            } else {
                                                // Bold is turned on only for a plain order (not a
                                                // reservation, no refund), and the bold-off command
                                                // written right after the label turns it off again.
                                                outputStream.write(byteCommands[16]);
                                            }
                                        }
                                    } else if ("2".equals(printDataBean.getDispatchMode())) {
                                        if ("1".equals(isReservation)) {
                                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t商家配送" : "预定单\t\t\t商家配送";
                                        } else {
                                            if ("1".equals(refundStatus)) {
                                                dispatchMode = "待退款\t\t\t商家配送";
                                            } else {
                                                outputStream.write(byteCommands[16]);
                                            }
                                        }
                                    } else if ("3".equals(printDataBean.getDispatchMode())) {
                                        if ("1".equals(isReservation)) {
                                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t顾客自提" : "预定单\t\t\t顾客自提";
                                        } else {
                                            if ("1".equals(refundStatus)) {
                                                dispatchMode = "待退款\t\t\t顾客自提";
                                            } else {
                                                outputStream.write(byteCommands[16]);
                                            }
                                        }
                                    } else if ("4".equals(printDataBean.getDispatchMode())) {
                                        if ("1".equals(isReservation)) {
                                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t到店消费" : "预定单\t\t\t到店消费";
                                        } else {
                                            if ("1".equals(refundStatus)) {
                                                dispatchMode = "待退款\t\t\t到店消费";
                                            } else {
                                                outputStream.write(byteCommands[16]);
                                            }
                                        }
                                    } else {
                                        // An unknown or null dispatch mode prints no label and
                                        // skips the bold command.
                                        dispatchMode = "";
                                    }
                                    // Label, then bold off and two line feeds end the header
                                    // block, before the shop section returns to left alignment.
                                    outputStream.write(dispatchMode.getBytes("GBK"));
                                    outputStream.write(byteCommands[3]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    //店铺名称
                                    outputStream.write(byteCommands[6]);
                                    // Normal size was set just before, so the shop name is the
                                    // first body line at regular size. getShopName() must not
                                    // return null.
                                    outputStream.write(printDataBean.getShopName().getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    // Prefixing with "" turns a null select time into the text
                                    // "null" rather than throwing.
                                    outputStream.write(("" + printDataBean.getSelectTime()).getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    //买家备注
                                    if (!TextUtils.isEmpty(printDataBean.getBuyerRemark()) && !printDataBean.getBuyerRemark().equals("null")){
                                        outputStream.write("********************************".getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        // The remark is set off by a star rule and printed
                                        // enlarged so the kitchen notices it.
                                        outputStream.write(byteCommands[7]);
                                        outputStream.write(byteCommands[25]);
                                        outputStream.write(("" + printDataBean.getBuyerRemark()).getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                    }
                                    //分割
                                    outputStream.write(byteCommands[3]);
                                    // Bold off and left alignment come before the star rule that
                                    // closes the remark or shop section.
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    //收货人名称
                                    if (!TextUtils.isEmpty(printDataBean.getCneeName()) && !printDataBean.getCneeName().equals("null")){
                                        // The consignee name is printed at double height; the
                                        // normal-size command after this block resets the size
                                        // whether or not the name was printed.
                                        String sex = "";
                                        if ("1".equals(printDataBean.getCneeSex())) {
                                            sex = "";
                                        } else if ("2".equals(printDataBean.getCneeSex())) {
                                            sex = "";
                                        }
                                        outputStream.write(byteCommands[25]);
                                        outputStream.write((printDataBean.getCneeName() + sex).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[6]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[3]);
                                    // Phone line appears only when a real value is present, at
                                    // normal size and not bold.
                                    if (!TextUtils.isEmpty(printDataBean.getCneeTel()) && !printDataBean.getCneeTel().equals("null")) {
                                        outputStream.write(("" + printDataBean.getCneeTel()).getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                    }
                                    //收货地址
                                    outputStream.write(byteCommands[25]);
                                    // Double height is set whether or not the address prints and
                                    // stays in force through the privacy notice until the
                                    // normal-size command after it. The address itself prints only
                                    // for dispatch modes "1" and "2".
                                    if (("1".equals(printDataBean.getDispatchMode()) || "2".equals(printDataBean.getDispatchMode())) &&
                                            !TextUtils.isEmpty(printDataBean.getCneeAddress()) && !printDataBean.getCneeAddress().equals("null")) {
                                        outputStream.write(("" + printDataBean.getCneeAddress()).getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                    }
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[3]);
                                    // Modes "1" and "2" get the notice that both phone and address
                                    // are hidden; all other modes get the phone-only notice.
                                    if ("1".equals(printDataBean.getDispatchMode()) || "2".equals(printDataBean.getDispatchMode())) {
                                        outputStream.write("为保护隐私，顾客电话及地址已隐藏。您可登陆商家端或骑手端查看".getBytes("GBK"));
                                    } else {
                                        outputStream.write("为保护隐私，顾客电话已隐藏。您可登陆商家端或骑手端查看".getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[6]);
                                    outputStream.write(byteCommands[3]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    // getList() must not be null; an empty list prints no item
                                    // lines, so the two star rules end up adjacent.
                                    for (int goodsIndex = 0; goodsIndex < printDataBean.getList().size(); goodsIndex++) {
                                        PrintDataResult.PrintDataBean.GoodsBean goodsBean = printDataBean.getList().get(goodsIndex);
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        outputStream.write(byteCommands[6]);
                                        outputStream.write(byteCommands[25]);
                                        // Items are numbered from 1 with no separator before the
                                        // name, e.g. index 0 and name "Rice" print "1Rice", at
                                        // double height.
                                        outputStream.write(((goodsIndex + 1) + "" + goodsBean.getGoodsName()).getBytes("GBK"));
                                        if (!TextUtils.isEmpty(goodsBean.getSpec())) {
                                            outputStream.write(byteCommands[20]);
                                            outputStream.write(byteCommands[14]);
                                            outputStream.write(byteCommands[6]);
                                            // The spec, when present, gets its own line at normal
                                            // size, wrapped in parentheses.
                                            outputStream.write(("(" + goodsBean.getSpec() + ")").getBytes("GBK"));
                                        }
                                        outputStream.write(byteCommands[6]);
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        outputStream.write(byteCommands[25]);
                                        outputStream.write(("" + "").getBytes("GBK"));
                                        // Quantity and price share one double-height line, two
                                        // tabs apart, e.g. 2 and 9.5 print "2\t\t9.5".
                                        outputStream.write((goodsBean.getQuantity() + "\t\t").getBytes("GBK"));
                                        outputStream.write((goodsBean.getPrice() + "").getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[6]);
                                    outputStream.write(byteCommands[3]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    // A fee line is skipped only when empty or exactly "0";
                                    // TextUtils.equals compares text, so "0.00" still prints. The
                                    // same rule holds for freight and discount.
                                    if (!TextUtils.isEmpty(printDataBean.getBoxPrice()) && !TextUtils.equals("0", printDataBean.getBoxPrice())) {
                                        //餐盒费
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        outputStream.write(("" + printDataBean.getBoxPrice() + "").getBytes("GBK"));
                                        // The normal-size command comes after each fee value, so
                                        // it changes nothing for the fee line itself.
                                        outputStream.write(byteCommands[6]);
                                    }
                                    if (!TextUtils.isEmpty(printDataBean.getFreight()) && !TextUtils.equals("0", printDataBean.getFreight())) {
                                        //配送费
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        outputStream.write(("" + printDataBean.getFreight() + "").getBytes("GBK"));
                                        outputStream.write(byteCommands[6]);
                                    }
                                    if (!TextUtils.isEmpty(printDataBean.getDiscountMoney()) && !TextUtils.equals("0", printDataBean.getDiscountMoney())) {
                                        //优惠金额
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        outputStream.write(("" + printDataBean.getDiscountMoney() + "").getBytes("GBK"));
                                        outputStream.write(byteCommands[6]);
                                    }
                                    // Activity details are checked only for emptiness, so the
                                    // literal text "null" would be printed.
                                    if (!TextUtils.isEmpty(printDataBean.getActivityDetails())) {
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(byteCommands[14]);
                                        //优惠信息
                                        outputStream.write((printDataBean.getActivityDetails()).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[6]);
                                    outputStream.write(byteCommands[3]);
                                    // Total amount is printed at normal size, not bold, followed
                                    // by the closing star rule of the kitchen body.
                                    outputStream.write(("" + printDataBean.getTotalAmount() + "").getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                } else if (type == 2) {
                                    //收货人名称
                                    if (!TextUtils.isEmpty(printDataBean.getCneeName()) && !printDataBean.getCneeName().equals("null")){
                                        // The customer layout starts with the consignee name at
                                        // the double height set just below; bold off, a line feed
                                        // and normal size follow for the rest of the body.
                                        String sex = "";
                                        if (!TextUtils.isEmpty(printDataBean.getCneeSex())) {
                                            if (printDataBean.getCneeSex().equals("1")) {
                                                sex = "";
                                            } else if (printDataBean.getCneeSex().equals("2")) {
                                                sex = "";
                                            }
                                        }
                                        outputStream.write(byteCommands[25]);
                                        outputStream.write(("" + printDataBean.getCneeName() + sex).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[3]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(byteCommands[6]);
                                    // The buy type line is written only when a real value is
                                    // present, and its text comes from the mapping below it.
                                    if (!TextUtils.isEmpty(printDataBean.getBuyType())&& !printDataBean.getBuyType().equals("null")){
                                        String buyType = "";
                                        if ("1".equals(printDataBean.getBuyType())) {
                                            buyType = "";
                                        } else if ("2".equals(printDataBean .getBuyType())) {
                                            buyType = "";
                                        } else {
                                            buyType = "";
                                        }
                                        outputStream.write(("" + buyType).getBytes("GBK"));
                                    }
                                    // A dispatch mode other than "1" to "4", or null, leaves the
                                    // text empty, but the line feed before it is still written.
                                    String dispatchMode = "";
                                    if ("1".equals(printDataBean.getDispatchMode())) {
                                        dispatchMode = "";
                                    } else if ("2".equals(printDataBean.getDispatchMode())) {
                                        dispatchMode = "";
                                    } else if ("3".equals(printDataBean.getDispatchMode())) {
                                        dispatchMode = "";
                                    } else if ("4".equals(printDataBean.getDispatchMode())) {
                                        dispatchMode = "";
                                    }
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(("" + dispatchMode).getBytes("GBK"));
                                    // Only the last four characters of the order phone are kept,
                                    // e.g. "0123456789" becomes "6789". A phone of four characters
                                    // or fewer prints whole, and null prints as "null" after the
                                    // masked prefix.
                                    String phone = printDataBean.getPhone();
                                    if (!TextUtils.isEmpty(phone) && (phone.length() > 4)) {
                                        phone = phone.substring((phone.length() - 4), phone.length());
                                    }
                                    outputStream.write(byteCommands[14]);
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(("下单手机号：*******" + phone).getBytes("GBK"));
                                    printDataBean.getBuyerRemark();
                                    // The remark gets its own line only when a real value is
                                    // present; with none, the star rule follows the phone line
                                    // directly.
                                    if (!TextUtils.isEmpty(printDataBean.getBuyerRemark()) && !printDataBean.getBuyerRemark().equals("null")){
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + printDataBean.getBuyerRemark()).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    // In this layout the shop name opens the second section, after
                                    // the star rule.
                                    outputStream.write(("" + printDataBean.getShopName()).getBytes("GBK"));
                                    // Here the address prints for any dispatch mode when present,
                                    // while the kitchen layout limits it to modes "1" and "2".
                                    if (!TextUtils.isEmpty(printDataBean.getCneeAddress()) && !printDataBean.getCneeAddress().equals("null")) {
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + printDataBean.getCneeAddress()).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    // Order code and order time always print; null values appear
                                    // as "null".
                                    outputStream.write(("" + printDataBean.getOrderCode()).getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write(("" + printDataBean.getAddTime()).getBytes("GBK"));
                                    // Delivery time gets its own line only when a real value is
                                    // present.
                                    if (!TextUtils.isEmpty(printDataBean.getDeliveryTime()) && !printDataBean.getDeliveryTime().equals("null")){
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + printDataBean.getDeliveryTime()).getBytes("GBK"));
                                    }
                                    outputStream.write(byteCommands[20]);
                                    // Pay way "1" to "5" each select a text, and any other value,
                                    // null included, falls to the last branch.
                                    String payWay = "";
                                    if ("1".equals(printDataBean.getPayWay())) {
                                        payWay = "";
                                    } else if ("2".equals(printDataBean.getPayWay())) {
                                        payWay = "";
                                    } else if ("3".equals(printDataBean.getPayWay())) {
                                        payWay = "";
                                    } else if ("4".equals(printDataBean.getPayWay())) {
                                        payWay = "";
                                    } else if ("5".equals(printDataBean.getPayWay())) {
                                        payWay = "";
                                    } else {
                                        payWay = "";
                                    }
                                    outputStream.write(("" + payWay).getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    // Each item shows its name, then spec, quantity, unit price,
                                    // group price and line price, each on its own line.
                                    for (int goodsIndex = 0; goodsIndex < printDataBean.getList().size(); goodsIndex++) {
                                        PrintDataResult.PrintDataBean.GoodsBean goodsBean = printDataBean.getList().get(goodsIndex);
                                        outputStream.write(byteCommands[20]);
                                        // Here 25 comes before 7, so double width and height is
                                        // the size in effect for the item name.
                                        outputStream.write(byteCommands[25]);
                                        outputStream.write(byteCommands[7]);
                                        outputStream.write(("" + goodsBean.getGoodsName()).getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                        if (TextUtils.isEmpty(goodsBean.getSpec())) {
                                            outputStream.write(("" + "").getBytes("GBK"));
                                        } else {
                                            outputStream.write(("" + goodsBean.getSpec()).getBytes("GBK"));
                                        }
                                        // The size is reset after the spec line, so the spec
                                        // shares the enlarged size of the name and the price lines
                                        // print normal.
                                        outputStream.write(byteCommands[6]);
                                        outputStream.write(byteCommands[3]);
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + goodsBean.getQuantity()).getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + goodsBean.getSinglePrice() + "").getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + goodsBean.getGroupPrice() + "").getBytes("GBK"));
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write(("" + goodsBean.getPrice() + "").getBytes("GBK"));
                                    }
                                    // A free order ("1") prints a line feed with no discount;
                                    // otherwise the discount prints unless empty or exactly "0".
                                    if ("1".equals(printDataBean.getIsFree())){
                                        outputStream.write(byteCommands[20]);
                                        outputStream.write("".getBytes("GBK"));
                                    }else {
                                        if (!TextUtils.isEmpty(printDataBean.getDiscountMoney()) && !printDataBean.getDiscountMoney().equals("0")) {
                                            outputStream.write(byteCommands[20]);
                                            outputStream.write(("" + printDataBean.getDiscountMoney() + "").getBytes("GBK"));
                                        }
                                    }
                                    outputStream.write(byteCommands[20]);
                                    outputStream.write("********************************".getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                    if (!TextUtils.isEmpty(printDataBean.getTotalAmount())){
                                        printDataBean.getTotalAmount();
                                    }
                                    // The customer receipt ends its body with the actual amount; a
                                    // null value prints as "null".
                                    outputStream.write((printDataBean.getActualAmount() + "").getBytes("GBK"));
                                    outputStream.write(byteCommands[20]);
                                }
                                // Footer shared by all types: normal size, line feed, left
                                // alignment, then the service message with the service phone
                                // placed inside it.
                                outputStream.write(byteCommands[6]);
                                outputStream.write(byteCommands[20]);
                                outputStream.write(byteCommands[14]);
                                outputStream.write(("商品取到后，如有任何商品问题，请及时联系商家和平台，客服将为您服务 客服电话" + printDataBean.getServiceTel() + ", 谢谢您的惠顾").getBytes("GBK"));
                                outputStream.write("\n".getBytes("GBK"));
                                outputStream.write("\n".getBytes("GBK"));
                                // The QR block is written only when ContactUtils.CUSTID is empty;
                                // it is centred by the command just below.
                                if (ContactUtils.CUSTID.equals("")) {
                                    outputStream.write(byteCommands[15]);
                                    //二维码
                                    Bitmap qrImage = ZXingUtils.createQRImage(printDataBean.getOrderId(), 300, 300);
                                    // A 300 by 300 QR image of the order id is built; if
                                    // createQRImage gives null, the image is skipped and only the
                                    // two newlines are written.
                                    byte[] data = null;
                                    if (qrImage != null) {
                                        // draw2PxPoint converts the bitmap to raster command bytes
                                        // that are written to the stream as one block.
                                        data = draw2PxPoint(qrImage);
                                        outputStream.write(data);
                                    }
                                    outputStream.write("\n".getBytes("GBK"));
                                    outputStream.write("\n".getBytes("GBK"));
                                }
                                // Four line feeds push the last printed line past the printer's
                                // tear edge.
                                outputStream.write(byteCommands[20]);
                                outputStream.write(byteCommands[20]);
                                outputStream.write(byteCommands[20]);
                                outputStream.write(byteCommands[20]);
                                byte[] cmd = {};
                                outputStream.write(cmd);
                                // Flush, then half-close the output so the printer sees end of
                                // data, then close the socket before the next copy opens a new
                                // one.
                                outputStream.flush();
                                //关闭输出
                                client.shutdownOutput();
                                client.close();
                            }
                            // Success is reported once, after every copy, with the order id so the
                            // handler can tell which order printed.
                            Message message = handler.obtainMessage();
                            message.obj = printDataBean.getOrderId();
                            message.what = ContactUtils.PRINT_SUCCESS;
                            message.sendToTarget();
                        }else {
                            // Reached only for an empty address; the order id is still attached so
                            // the caller can match the failure.
                            Message message = handler.obtainMessage();
                            message.obj = printDataBean.getOrderId();
                            message.what = ContactUtils.PRINT_FAIL;
                            message.sendToTarget();
                        }
                    } catch (IOException e) {
                        // Any IOException on any copy ends the loop here; the handler gets
                        // PRINT_FAIL, even if earlier copies were printed.
                        Message message = handler.obtainMessage();
                        message.obj = printDataBean.getOrderId();
                        message.what = ContactUtils.PRINT_FAIL;
                        message.sendToTarget();
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            // No network: a toast is shown on the calling thread and no handler message is sent.
            ToastUtils.getInstance(context).showMessage("");
        }
    }

    /**
     * 蓝牙打印
     * @param context
     * @param printDataBean
     * @param mBluetoothService
     * @param printNumber
     * @param handler
     * @param type
     */
    public void bluetoothPrint(Context context, PrintDataResult.PrintDataBean printDataBean,
                               BluetoothService mBluetoothService, int printNumber, Handler handler, int type){
        // 3：已连接
        if (mBluetoothService.getState() != BluetoothService.STATE_CONNECTED) {
            // Not connected: a toast is shown and the method returns with no handler message.
            ToastUtils.getInstance(context).showMessage("");
            return;
        }
        // Everything below runs on the caller's thread; no result from write is checked, so
        // PRINT_SUCCESS only means all bytes were passed to the service.
        try {
            // Zero or negative printNumber prints nothing but still reports PRINT_SUCCESS.
            for (int i = 0; i < printNumber; i++) {
                // Same header sequence as netPrint: reset, line feed, centre, then double height
                // as the final size.
                mBluetoothService.write(byteCommands[0]);
                mBluetoothService.write(byteCommands[20]);
                mBluetoothService.write(byteCommands[15]);
                mBluetoothService.write(byteCommands[7]);
                mBluetoothService.write(byteCommands[25]);
                String checkcode = "";
                if (!TextUtils.isEmpty(printDataBean.getCheckCode())){
                    checkcode = "#" + printDataBean.getCheckCode();
                }
                mBluetoothService.write(checkcode.getBytes("GBK"));
                // getCustName() must not return null; it directly follows the check code with no
                // separator.
                mBluetoothService.write(printDataBean.getCustName().getBytes("GBK"));
                // No left-alignment command follows here, so the kitchen dispatch label below
                // prints centred, unlike netPrint.
                mBluetoothService.write(byteCommands[20]);
                // Type 1 is the kitchen layout, type 2 the customer layout; other values print
                // only header and footer.
                if (type == 1) {
                    String dispatchMode = "";
                    String isReservation = printDataBean.getIsReservation();
                    String refundStatus = printDataBean.getRefundStatus();
                    // Same label rule as netPrint: a reservation shows a label, a non-reservation
                    // shows one only on refund status "1", and mode "1" never has a label.
                    if ("1".equals(printDataBean.getDispatchMode())) {
                        if ("1".equals(isReservation)) {
                            dispatchMode = "1".equals(refundStatus) ? "" : "";
                        } else {
                            if ("1".equals(refundStatus)) {
                                dispatchMode = "";
                            } else {
                                // Bold goes on only for a plain order, and the bold-off right
                                // after the label turns it off again.
                                mBluetoothService.write(byteCommands[16]);
                            }
                        }
                    } else if ("2".equals(printDataBean.getDispatchMode())) {
                        if ("1".equals(isReservation)) {
                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t商家配送" : "预定单\t\t\t商家配送";
                        } else {
                            if ("1".equals(refundStatus)) {
                                dispatchMode = "待退款\t\t\t商家配送";
                            } else {
                                mBluetoothService.write(byteCommands[16]);
                            }
                        }
                    } else if ("3".equals(printDataBean.getDispatchMode())) {
                        if ("1".equals(isReservation)) {
                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t顾客自提" : "预定单\t\t\t顾客自提";
                        } else {
                            if ("1".equals(refundStatus)) {
                                dispatchMode = "待退款\t\t\t顾客自提";
                            } else {
                                mBluetoothService.write(byteCommands[16]);
                            }
                        }
                    } else if ("4".equals(printDataBean.getDispatchMode())) {
                        if ("1".equals(isReservation)) {
                            dispatchMode = "1".equals(refundStatus) ? "待退款\t\t\t到店消费" : "预定单\t\t\t到店消费";
                        } else {
                            if ("1".equals(refundStatus)) {
                                dispatchMode = "待退款\t\t\t到店消费";
                            } else {
                                mBluetoothService.write(byteCommands[16]);
                            }
                        }
                    } else {
                        dispatchMode = "";
                    }
                    // The label, if any, prints centred at double height, then bold off, two line
                    // feeds and left alignment.
                    mBluetoothService.write(dispatchMode.getBytes("GBK"));
                    mBluetoothService.write(byteCommands[3]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    //店铺名称
                    mBluetoothService.write(byteCommands[6]);
                    // getShopName() must not return null; it prints at the normal size set just
                    // before.
                    mBluetoothService.write(printDataBean.getShopName().getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(("" + printDataBean.getSelectTime()).getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    //买家备注
                    if (!TextUtils.isEmpty(printDataBean.getBuyerRemark()) && !printDataBean.getBuyerRemark().equals("null")){
                        // A remark that is empty or the literal "null" is skipped; otherwise it is
                        // framed by a star rule and enlarged.
                        mBluetoothService.write("********************************".getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(byteCommands[7]);
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write(("" + printDataBean.getBuyerRemark()).getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                    }
                    //分割
                    mBluetoothService.write(byteCommands[3]);
                    // Bold off and left alignment precede the star rule that closes the remark or
                    // shop section.
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                    //收货人名称
                    if (!TextUtils.isEmpty(printDataBean.getCneeName()) && !printDataBean.getCneeName().equals("null")){
                        // Name at double height; the normal-size command after this block resets
                        // the size for the phone line.
                        String sex = "";
                        if ("1".equals(printDataBean.getCneeSex())) {
                            sex = "";
                        } else if ("2".equals(printDataBean.getCneeSex())) {
                            sex = "";
                        }
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write((printDataBean.getCneeName() + sex).getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[6]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[3]);
                    // Phone line appears only for a real value, on its own line at normal size.
                    if (!TextUtils.isEmpty(printDataBean.getCneeTel()) && !printDataBean.getCneeTel().equals("null")) {
                        mBluetoothService.write(("" + printDataBean.getCneeTel()).getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                    }
                    //收货地址
                    mBluetoothService.write(byteCommands[25]);
                    // Double height set just before stays in force through the privacy notice; the
                    // address prints only for dispatch modes "1" and "2".
                    if (("1".equals(printDataBean.getDispatchMode()) || "2".equals(printDataBean.getDispatchMode())) &&
                            !TextUtils.isEmpty(printDataBean.getCneeAddress()) && !printDataBean.getCneeAddress().equals("null")) {
                        mBluetoothService.write(("" + printDataBean.getCneeAddress()).getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                    }
                    mBluetoothService.write(byteCommands[3]);
                    mBluetoothService.write(byteCommands[14]);
                    // Modes "1" and "2" get the phone-and-address notice; all others get the
                    // phone-only notice.
                    if ("1".equals(printDataBean.getDispatchMode()) || "2".equals(printDataBean.getDispatchMode())) {
                        mBluetoothService.write("为保护隐私，顾客电话及地址已隐藏。您可登陆商家端或骑手端查看".getBytes("GBK"));
                    } else {
                        mBluetoothService.write("为保护隐私，顾客电话已隐藏。您可登陆商家端或骑手端查看".getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[6]);
                    mBluetoothService.write(byteCommands[3]);
                    mBluetoothService.write("********************************".getBytes("GBK"));

                    // getList() must not be null; each item is numbered from 1 directly before its
                    // name at double height.
                    for (int j = 0; j < printDataBean.getList().size(); j++) {
                        PrintDataResult.PrintDataBean.GoodsBean goodsBean = printDataBean.getList().get(j);
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(byteCommands[6]);
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write(((j + 1) + "" + goodsBean.getGoodsName()).getBytes("GBK"));
                        if (!TextUtils.isEmpty(goodsBean.getSpec())) {
                            mBluetoothService.write(byteCommands[20]);
                            mBluetoothService.write(byteCommands[14]);
                            mBluetoothService.write(byteCommands[6]);
                            // This path also writes bold off before the spec line, which it prints
                            // at normal size in parentheses.
                            mBluetoothService.write(byteCommands[3]);
                            mBluetoothService.write(("(" + goodsBean.getSpec() + ")").getBytes("GBK"));
                        }
                        mBluetoothService.write(byteCommands[6]);
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write(("" + "").getBytes("GBK"));
                        // Quantity and price share one line, two tabs apart, at double height.
                        mBluetoothService.write((goodsBean.getQuantity() + "\t\t").getBytes("GBK"));
                        mBluetoothService.write((goodsBean.getPrice() + "").getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[6]);
                    mBluetoothService.write(byteCommands[3]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                    // Fees are skipped only when empty or exactly "0", so a value like "0.00"
                    // still prints.
                    if (!TextUtils.isEmpty(printDataBean.getBoxPrice()) && !TextUtils.equals("0", printDataBean.getBoxPrice())) {
                        //餐盒费
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(("" + printDataBean.getBoxPrice() + "").getBytes("GBK"));
                        mBluetoothService.write(byteCommands[6]);
                    }
                    if (!TextUtils.isEmpty(printDataBean.getFreight()) && !TextUtils.equals("0", printDataBean.getFreight())) {
                        //配送费
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(("" + printDataBean.getFreight() + "").getBytes("GBK"));
                        mBluetoothService.write(byteCommands[6]);
                    }
                    if (!TextUtils.isEmpty(printDataBean.getDiscountMoney()) && !TextUtils.equals("0", printDataBean.getDiscountMoney())) {
                        //优惠金额
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        mBluetoothService.write(("" + printDataBean.getDiscountMoney() + "").getBytes("GBK"));
                        mBluetoothService.write(byteCommands[6]);
                    }
                    // Activity details are tested only for emptiness; the literal "null" would be
                    // printed.
                    if (!TextUtils.isEmpty(printDataBean.getActivityDetails())) {
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(byteCommands[14]);
                        //优惠信息
                        mBluetoothService.write((printDataBean.getActivityDetails()).getBytes("GBK"));
                    }

                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[6]);
                    mBluetoothService.write(byteCommands[3]);
                    // Total amount closes the kitchen body, followed by a star rule.
                    mBluetoothService.write(("" + printDataBean.getTotalAmount() + "").getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                } else if (type == 2) {
                    // Customer layout, in the same order as netPrint's type 2 except where noted
                    // below.
                    if (!TextUtils.isEmpty(printDataBean.getCneeName()) && !printDataBean.getCneeName().equals("null")){
                        String sex = "";
                        if ("1".equals(printDataBean.getCneeSex())) {
                            sex = "";
                        } else if ("2".equals(printDataBean.getCneeSex())) {
                            sex = "";
                        }
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write(("" + printDataBean.getCneeName() + sex).getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[3]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(byteCommands[6]);
                    if (!TextUtils.isEmpty(printDataBean.getBuyType())&& !printDataBean.getBuyType().equals("null")){
                        String buyType = "";
                        if ("1".equals(printDataBean.getBuyType())) {
                            buyType = "";
                        } else if ("2".equals(printDataBean.getBuyType())) {
                            buyType = "";
                        } else {
                            buyType = "";
                        }
                        mBluetoothService.write(("" + buyType).getBytes("GBK"));
                    }

                    String dispatchMode = "";
                    if ("1".equals(printDataBean.getDispatchMode())) {
                        dispatchMode = "";
                    } else if ("2".equals(printDataBean.getDispatchMode())) {
                        dispatchMode = "";
                    } else if ("3".equals(printDataBean.getDispatchMode())) {
                        dispatchMode = "";
                    } else if ("4".equals(printDataBean.getDispatchMode())) {
                        dispatchMode = "";
                    }
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(("" + dispatchMode).getBytes("GBK"));
                    // Keeps only the last four characters when longer than four, e.g. "0123456789"
                    // becomes "6789"; null prints as "null" after the masked prefix.
                    String phone = printDataBean.getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        if (phone.length() > 4) {
                            phone = phone.substring((phone.length() - 4), phone.length());
                        }
                    }
                    mBluetoothService.write(byteCommands[14]);
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(("下单手机号：*******" + phone).getBytes("GBK"));
                    printDataBean.getBuyerRemark();
                    if (!TextUtils.isEmpty(printDataBean.getBuyerRemark()) && !printDataBean.getBuyerRemark().equals("null")){
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + printDataBean.getBuyerRemark()).getBytes("GBK"));
                    }


                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(("" + printDataBean.getShopName()).getBytes("GBK"));
                    // Unlike netPrint's customer layout, this one prints the address only for
                    // dispatch modes "1" and "2".
                    if (("1".equals(printDataBean.getDispatchMode()) || "2".equals(printDataBean.getDispatchMode())) &&
                            !TextUtils.isEmpty(printDataBean.getCneeAddress()) && !printDataBean.getCneeAddress().equals("null")) {
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + printDataBean.getCneeAddress()).getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(("" + printDataBean.getOrderCode()).getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write(("" + printDataBean.getAddTime()).getBytes("GBK"));
                    if (!TextUtils.isEmpty(printDataBean.getDeliveryTime()) && !printDataBean.getDeliveryTime().equals("null")){
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + printDataBean.getDeliveryTime()).getBytes("GBK"));
                    }
                    mBluetoothService.write(byteCommands[20]);
                    String payWay = "";
                    // Pay way "1" to "5" each select a text; any other value, null included, takes
                    // the last branch.
                    if ("1".equals(printDataBean.getPayWay())) {
                        payWay = "";
                    } else if ("2".equals(printDataBean.getPayWay())) {
                        payWay = "";
                    } else if ("3".equals(printDataBean.getPayWay())) {
                        payWay = "";
                    } else if ("4".equals(printDataBean.getPayWay())) {
                        payWay = "";
                    } else if ("5".equals(printDataBean.getPayWay())) {
                        payWay = "";
                    } else {
                        payWay = "";
                    }
                    mBluetoothService.write(("" + payWay).getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                    // Item name, spec, quantity, unit price, group price and line price each get
                    // their own line.
                    for (int j = 0; j < printDataBean.getList().size(); j++) {
                        PrintDataResult.PrintDataBean.GoodsBean goodsBean = printDataBean.getList().get(j);
                        mBluetoothService.write(byteCommands[20]);
                        // Here 7 comes before 25, so double height alone is in effect for the item
                        // name, while netPrint's order gives double width and height.
                        mBluetoothService.write(byteCommands[7]);
                        mBluetoothService.write(byteCommands[25]);
                        mBluetoothService.write(("" + goodsBean.getGoodsName()).getBytes("GBK"));

                        mBluetoothService.write(byteCommands[20]);
                        if (TextUtils.isEmpty(goodsBean.getSpec())) {
                            mBluetoothService.write(("" + "").getBytes("GBK"));
                        } else {
                            mBluetoothService.write(("" + goodsBean.getSpec()).getBytes("GBK"));
                        }
                        mBluetoothService.write(byteCommands[6]);
                        mBluetoothService.write(byteCommands[3]);
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + goodsBean.getQuantity()).getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + goodsBean.getSinglePrice() + "").getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + goodsBean.getGroupPrice() + "").getBytes("GBK"));
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write(("" + goodsBean.getPrice() + "").getBytes("GBK"));
                    }
                    // A free order ("1") prints a line feed with no discount; otherwise the
                    // discount prints unless empty or exactly "0".
                    if ("1".equals(printDataBean.getIsFree())){
                        mBluetoothService.write(byteCommands[20]);
                        mBluetoothService.write("".getBytes("GBK"));
                    }else {
                        if (!TextUtils.isEmpty(printDataBean.getDiscountMoney()) && !printDataBean.getDiscountMoney().equals("0")) {
                            mBluetoothService.write(byteCommands[20]);
                            mBluetoothService.write(("" + printDataBean.getDiscountMoney() + "").getBytes("GBK"));
                        }
                    }
                    mBluetoothService.write(byteCommands[20]);
                    mBluetoothService.write("********************************".getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                    // The actual amount closes the customer body.
                    mBluetoothService.write(("" + printDataBean.getActualAmount() + "").getBytes("GBK"));
                    mBluetoothService.write(byteCommands[20]);
                }
                // Footer for every type: normal size, line feed, left alignment, then the service
                // message with the service phone.
                mBluetoothService.write(byteCommands[6]);
                mBluetoothService.write(byteCommands[20]);
                mBluetoothService.write(byteCommands[14]);
                mBluetoothService.write(("商品取到后，如有任何商品问题，请及时联系商家和平台，客服将为您服务 客服电话" + printDataBean.getServiceTel() + ", 谢谢您的惠顾").getBytes("GBK"));
                // Only one newline follows the service message here, where netPrint writes two.
                mBluetoothService.write("\n".getBytes("GBK"));
                if (ContactUtils.CUSTID.equals("")) {
                    mBluetoothService.write(byteCommands[15]);
                    //二维码
                    Bitmap qrImage = ZXingUtils.createQRImage(printDataBean.getOrderId(), 300, 300);
                    // The QR block runs only when ContactUtils.CUSTID is empty; a null image from
                    // createQRImage skips just the image bytes.
                    byte[] data = null;
                    if (qrImage != null) {
                        data = draw2PxPoint(qrImage);
                        mBluetoothService.write(data);
                    }
                    mBluetoothService.write("\n".getBytes("GBK"));
                    mBluetoothService.write("\n".getBytes("GBK"));
                }
                // Four line feeds move the last line past the tear edge before the next copy
                // starts.
                mBluetoothService.write(byteCommands[20]);
                mBluetoothService.write(byteCommands[20]);
                mBluetoothService.write(byteCommands[20]);
                mBluetoothService.write(byteCommands[20]);
                byte[] cmd = {};
                mBluetoothService.write(cmd);
            }
            // Reported once after all copies, with the order id as the message object.
            Message message = handler.obtainMessage();
            message.obj = printDataBean.getOrderId();
            message.what = ContactUtils.PRINT_SUCCESS;
            message.sendToTarget();
        } catch (UnsupportedEncodingException e) {
            // Only an encoding failure from getBytes lands here; it stops the remaining copies and
            // reports PRINT_FAIL.
            Message message = handler.obtainMessage();
            message.obj = printDataBean.getOrderId();
            message.what = ContactUtils.PRINT_FAIL;
            message.sendToTarget();
            e.printStackTrace();
        }
    }


    // 计算整数位有多少位
    public static int LengthNum(String s) {
        // Integer.parseInt accepts only an integer string, so input with a decimal point or other
        // characters throws NumberFormatException.
        int firstLen = Integer.parseInt(s);
        int count = 0;
        // Counts decimal digits by dividing by 10 until below 1, e.g. "305" gives 305, 30, 3, then
        // 0, a count of 3. "0" and negative values give 0.
        while (firstLen >= 1) {
            count++;
            firstLen = firstLen / 10;
        }
        return count;
    }

    /**
     * 判断是否有网络
     *
     * @param context
     * @return
     */
    public boolean IsNetWork(Context context) {
        // The connectivity service is read from the given context on each call.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so null and
        // not-available both give false.
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * 将位图转换为打印机图像数据
     *
     * @param bitmap
     * @return
     */
    public static byte[] draw2PxPoint(Bitmap bitmap) {
        //用来存储转换后的 bitmap 数据
        byte[] data = new byte[(bitmap.getWidth() * bitmap.getHeight()) / 8 + 1000];

        // The buffer holds one bit per pixel plus 1000 bytes of slack for commands. For a 300 by
        // 300 QR that is 90000 / 8 + 1000 = 12250 bytes, while 13 bands of 906 bytes plus the
        // 3-byte prefix use 11781.
        int k = 0;
        //设置行距为0
        data[k++] = 0x1B;
        // Line spacing is set to zero once, before any band, so the 24-dot bands print with no gap
        // between them.
        data[k++] = 0x33;
        data[k++] = 0x00;
        // 逐行打印，每行24个像素点高
        for (int j = 0; j < bitmap.getHeight() / 24f; j++) {
            //打印图片的指令
            data[k++] = 0x1B;
            // Each band begins with a five-byte image header; the band count is the height divided
            // by 24, rounded up by the float comparison, e.g. 300 / 24f = 12.5 gives bands 0 to
            // 12.
            data[k++] = 0x2A;
            data[k++] = 0x21;
            // Width is sent low byte first, e.g. 300 gives nL = 44 and nH = 1, since 1 * 256 + 44
            // = 300.
            data[k++] = (byte) (bitmap.getWidth() % 256); // nL
            data[k++] = (byte) (bitmap.getWidth() / 256); // nH
            //对于每一行，逐列处理
            for (int i = 0; i < bitmap.getWidth(); i++) {
                //每列24个像素点,分三次发送,8个像素为一个byte
                for (int m = 0; m < 3; m++) {
                    //拼出8位有效像素
                    for (int n = 0; n < 8; n++) {
                        // Row of this bit: band start plus byte offset plus bit, e.g. j = 1, m =
                        // 2, n = 3 reads row 24 + 16 + 3 = 43 of column i.
                        byte b = px2Byte(i, j * 24 + m * 8 + n, bitmap);
                        // The statement doubles the byte and adds the new bit, a one-place left
                        // shift, so the first of the 8 pixels ends in the top bit, e.g. bits 1, 0,
                        // 1 give 1, 2, 5.
                        data[k] += data[k] + b;
                    }
                    // Each byte index is built once, starting from the zero fill Java gives a new
                    // array, which is why the accumulation needs no reset.
                    k++;
                }
            }
            // A line feed ends each band so the next 24 rows print directly below.
            data[k++] = 10;//换行
        }
        // The array is returned at its full allocated length, so the bytes after the last band
        // stay zero.
        return data;
    }


    /**
     * 对每一个像素点进行二值化处理
     *
     * @param x
     * @param y
     * @param bit
     * @return
     */
    public static byte px2Byte(int x, int y, Bitmap bit) {
        //超出位置的直接是0
        if (x < bit.getWidth() && y < bit.getHeight()) {
            // Coordinates past the bitmap return 0, which pads the last band, e.g. for a 300-row
            // image band 12 covers rows 288 to 311 and rows 300 to 311 stay blank.
            byte b;
            //灰度值小于128时b=1，否则b=0
            int pixel = bit.getPixel(x, y);
            //分别取R,G,B值
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            // The alpha byte is masked out, so a transparent pixel is judged only by its colour
            // channels.
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = pixel & 0x000000ff; // 取低两位

            // Gray runs from 0 for black to about 255 for white.
            int gray = RGB2Gray(red, green, blue);
            // Dark pixels, below the midpoint 128, become printed dots, lighter ones stay blank.
            if (gray < 128) {
                b = 1;
            } else {
                b = 0;
            }
            return b;
        }
        // Reached only for coordinates outside the bitmap width or height.
        return 0;
    }

    /**
     * 根据RGB计算灰度值：0.299*R + 0.587*G + 0.114*B
     */
    private static int RGB2Gray(int r, int g, int b) {
        // The three weights add up to 1, so gray stays within 0 to 255, e.g. pure red gives (int)
        // 76.245 = 76, which px2Byte prints as a dot.
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }
}
