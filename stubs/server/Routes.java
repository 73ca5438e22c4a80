/* Part of the stand-in server (see StandInServer): registers each area's routes. */
package server;

final class Routes {
    private Routes() {
    }

    static void registerAll(StandInServer server) {
        // Each area adds one line here: its *Routes.register(server).
        AppRoutes.register(server);
        H5Routes.register(server);
        TaobaoRoutes.register(server);
        BbsRoutes.register(server);
        FinanceRoutes.register(server);
        InfraRoutes.register(server);
        LoginRoutes.register(server);
        MessageRoutes.register(server);
    }
}
