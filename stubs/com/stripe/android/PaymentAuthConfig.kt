// Stand-in for the card-payment SDK's authentication settings (com.stripe.android.PaymentAuthConfig);
// the real SDK only works against its own payment service, unreachable here. It keeps the settings
// the app passes to init(); the stand-in authentication shows no screen, so nothing reads them.
package com.stripe.android

/**
 * Each builder only holds the values passed to it, and init() keeps the built config in instance
 * for later reads.
 */
class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {

    class Builder {
        private var stripe3ds2Config: Stripe3ds2Config? = null

        fun set3ds2Config(config: Stripe3ds2Config): Builder {
            this.stripe3ds2Config = config
            return this
        }

        fun build(): PaymentAuthConfig = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {

        class Builder {
            private var timeout = 0
            private var uiCustomization: Stripe3ds2UiCustomization? = null

            /**
             * Any value is kept here with no range check, unlike the SDK's builder, which rejects
             * a timeout outside its allowed range.
             */
            fun setTimeout(timeout: Int): Builder {
                this.timeout = timeout
                return this
            }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization): Builder {
                this.uiCustomization = uiCustomization
                return this
            }

            fun build(): Stripe3ds2Config = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor(val labelCustomization: Stripe3ds2LabelCustomization?) {

        class Builder {
            private var labelCustomization: Stripe3ds2LabelCustomization? = null

            fun setLabelCustomization(labelCustomization: Stripe3ds2LabelCustomization): Builder {
                this.labelCustomization = labelCustomization
                return this
            }

            fun build(): Stripe3ds2UiCustomization = Stripe3ds2UiCustomization(labelCustomization)
        }
    }

    class Stripe3ds2LabelCustomization private constructor(val textFontSize: Int) {

        class Builder {
            private var textFontSize = 0

            fun setTextFontSize(textFontSize: Int): Builder {
                this.textFontSize = textFontSize
                return this
            }

            fun build(): Stripe3ds2LabelCustomization = Stripe3ds2LabelCustomization(textFontSize)
        }
    }

    companion object {
        /** The settings passed to the last init() call. */
        var instance: PaymentAuthConfig? = null
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
