package reward;

/**
 * 宿主应用一侧的广告/赚钱回调对象（由 ZeusApplication 的内部类实现），MakeMoneyMgr 持有它。
 */
public interface AdHost {
}
