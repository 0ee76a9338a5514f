/*
 * Describes one payment. PayParams carries the product id, the price and the channels, and the
 * order keeps them with the price as its amount. A price is matched to a Level by exact fen, and
 * that Level's ordinal picks the pay code in a channel's config.
 */
package com.valretia.pay;

/**
 * An order made from the caller's PayParams.
 */
public class SSOrderInfo {
	
	/** The price points, cheapest first; a level's ordinal indexes a channel's payCodes. */
	public enum Level {
		/**
		 * Order matters because payCodes are indexed by ordinal: YUAN_1 is 0 and YUAN_4 is 2, so
		 * inserting a level shifts every later index.
		 */
		YUAN_1(100), YUAN_2(200), YUAN_4(400), YUAN_6(600), YUAN_8(800), YUAN_10(1000), YUAN_15(1500),
		YUAN_20(2000), YUAN_30(3000);
		
		public final int fen;
		
		Level(int fen) {
			this.fen = fen;
		}
	}
	
	public static class Amount {
		
		public final int fen;
		
		public Amount(int fen) {
			this.fen = fen;
		}
		
		/** The price point of this amount; an amount that is none has no level. */
		public Level getLevel() {
			// Searches by exact fen, so 200 gives YUAN_2, while 250 or 0 match nothing and throw.
			for(Level level : Level.values())
			{
				if(level.fen == fen)
				{
					return level;
				}
			}
			throw new IllegalArgumentException("no price point of " + fen + " fen");
		}
	}
	
	public static class ChannelConfig {
		
		/** One code per price level, in the levels' order; null where the channel has none. */
		public final String[] payCodes;
		
		public ChannelConfig(String... payCodes) {
			this.payCodes = payCodes;
		}
	}
	
	public static class Channel {
		
		public final ChannelConfig config;
		
		public Channel(ChannelConfig config) {
			this.config = config;
		}
	}
	
	public static class PayParams {
		
		public final String productId;
		public final Amount price;
		public final Channel[] channels;
		
		public PayParams(String productId, Amount price, Channel... channels) {
			this.productId = productId;
			this.price = price;
			this.channels = channels;
		}
	}
	
	public final PayParams request;
	public final Amount amount;
	
	public SSOrderInfo(PayParams request) {
		this.request = request;
		this.amount = request.price;
	}
}
