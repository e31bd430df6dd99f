/*
 * Runs the library end to end in one process. It starts an ORB with an active root POA and
 * registers value factories for the two job value types. It then serves an in-process
 * IRalreLixOperations through a tie and calls it back through an IRalreLix reference, including
 * one refused call. Next it writes a job info value to a stream and reads it back. After the ORB
 * shuts down, it creates a project in an in-memory data service, opens it through RalreLixProxy,
 * and creates, reads, lists and removes items in it.
 */
import java.util.Arrays;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import obritix.ftc.common.logic.FileChannelServer;
import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.Session;
import obritix.openbus.DRMAA.SessionHelper;
import obritix.openbus.data_service.InMemoryDataService;
import obritix.openbus.ralrelix.*;
import ralrelix.proxy.Project;
import ralrelix.proxy.RalreLixProxy;

/**
 * The library at work: the host's part of the IRalreLix service called through the ORB, then a
 * project of the stand-in data service worked on through the proxy.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // Without it the ORB does not start on Java 17.
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties properties = new Properties();
        properties.put("com.sun.corba.ee.ORBServerHost", "localhost");
        ORB orb = ORB.init(args, properties);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        org.omg.CORBA_2_3.ORB orb23 = (org.omg.CORBA_2_3.ORB) orb;
        // Reading a job info or job template value back from a stream needs a factory registered
        // under its repository id, so the read-back below depends on these two calls.
        orb23.register_value_factory(RalreLixJobInfoHelper.id(), new RalreLixJobInfoFactory());
        orb23.register_value_factory(RalreLixJobTemplateHelper.type().id(), new RalreLixJobTemplateFactory());

        // The server program's part: a session, whose object id names project and user, for joao.
        IRalreLixOperations service = new IRalreLixOperations() {
            public Session getSession(String projectId) throws AuthorizationException
            {
                return getSessionByProjUserId(projectId, "joao");
            }

            // Any user id other than the single allowed one is refused with
            // AuthorizationException. The session is only a reference made with an object id and
            // has no servant behind it, so the example reads back just that id. For example,
            // project simulacao and the allowed user give the id simulacao/ followed by that user
            // id.
            public Session getSessionByProjUserId(String projectId, String userId)
                    throws AuthorizationException
            {
                if (!userId.equals("joao"))
                    throw new AuthorizationException("Usuário " + userId + " sem acesso a " + projectId);
                byte[] id = (projectId + "/" + userId).getBytes();
                return SessionHelper.narrow(poa.create_reference_with_id(id, SessionHelper.id()));
            }
        };
        IRalreLixPOATie tie = new IRalreLixPOATie(service, poa);
        // The tie's reference is turned into its string form and back, so IRalreLixHelper.narrow
        // works on a reference read from a string, as a remote client's would be.
        IRalreLix ralrelix = IRalreLixHelper.narrow(orb.string_to_object(orb.object_to_string(tie._this(orb))));
        Session session = ralrelix.getSession("simulacao");
        // reference_to_id works because the session was made by this same POA. The bytes are
        // decoded with the platform charset, the same one used to encode them.
        System.out.println("getSession(simulacao): sessão " + new String(poa.reference_to_id(session)));
        session = ralrelix.getSessionByProjUserId("simulacao", "joao");
        System.out.println("getSessionByProjUserId(simulacao, joao): sessão " + new String(poa.reference_to_id(session)));
        try
        {
            // A user other than the allowed one: the refusal comes back as an exception reply,
            // which the stub rethrows as AuthorizationException.
            ralrelix.getSessionByProjUserId("simulacao", "maria");
        }
        catch (AuthorizationException e)
        {
            System.out.println("getSessionByProjUserId(simulacao, maria): AuthorizationException: " + e.message);
        }

        RalreLixJobInfo info = new RalreLixJobInfoImpl();
        info.resourceUsage = new String[][] { { "cpu", "12.5" } };
        info.guiltyNodeId = "no-7";
        info.finalizationType = FinalizationType.FAILURE;
        OutputStream out = orb.create_output_stream();
        RalreLixJobInfoHelper.write(out, info);
        info = RalreLixJobInfoHelper.read(out.create_input_stream());
        System.out.println(info.getClass().getSimpleName() + ": resourceUsage " + Arrays.deepToString(info.resourceUsage)
                + ", guiltyNodeId " + info.guiltyNodeId + ", finalizationType "
                + (info.finalizationType == FinalizationType.FAILURE ? "FAILURE" : "NORMAL"));
        // The ORB is not needed after this point, because the data service part below does not use
        // it.
        orb.shutdown(true);

        InMemoryDataService dataService = new InMemoryDataService(new FileChannelServer("localhost"));
        dataService.createProject("simulacao", "joao");
        Project project = new RalreLixProxy(dataService, "joao").openProject("simulacao");
        System.out.println("openProject(simulacao): " + project.getName());
        // Passing true also makes entrada the current directory, so the file below is created
        // inside it.
        project.createDirectory("entrada", true);
        project.createFile("parametros.txt", "TXT", "passos=100".getBytes("UTF8"));
        System.out.println("entrada/parametros.txt: " + new String(project.getDataFrom("parametros.txt"), "UTF8"));
        System.out.println("list() em entrada: " + project.list());
        // This returns to the project root, where entrada is listed and reported as a directory.
        project.changeDirectoryUp();
        System.out.println("changeDirectoryUp, list(): " + project.list() + ", isDirectory(entrada): " + project.isDirectory("entrada"));
        project.changeDirectory("entrada");
        project.removeFile("parametros.txt");
        System.out.println("removeFile(parametros.txt), list() em entrada: " + project.list());
    }
}
